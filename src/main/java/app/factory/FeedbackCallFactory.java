/*
 * Returns roundItUpEnrollFactory's ViewModelFactory for the given account repository and
 * dispatcher. Preconditions.checkNotNullFromProvides throws a NullPointerException instead of
 * letting a null through.
 */
package app.factory;

import app.account.AccountRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class FeedbackCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      EventDispatcher eventDispatcher) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(
        BillingViewModelFactory.INSTANCE.roundItUpEnrollFactory(accountRepository, eventDispatcher));
  }
}
