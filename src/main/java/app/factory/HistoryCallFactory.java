/*
 * Passes only the account repository to roundItUpUnenrollFactory and returns its ViewModelFactory,
 * throwing a NullPointerException if the result is null.
 */
package app.factory;

import app.account.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class HistoryCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(
        BillingViewModelFactory.INSTANCE.roundItUpUnenrollFactory(accountRepository));
  }
}
