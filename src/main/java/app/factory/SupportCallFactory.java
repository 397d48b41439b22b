/*
 * Returns paperlessManageFactory's ViewModelFactory, built from the person and account
 * repositories and the dispatcher in that order. Preconditions.checkNotNullFromProvides throws a
 * NullPointerException rather than return null.
 */
package app.factory;

import app.account.AccountRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class SupportCallFactory implements Factory {
  public static ViewModelFactory create(PersonRepository personRepository,
      AccountRepository accountRepository, EventDispatcher eventDispatcher) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(BillingViewModelFactory.INSTANCE.paperlessManageFactory(
        personRepository, accountRepository, eventDispatcher));
  }
}
