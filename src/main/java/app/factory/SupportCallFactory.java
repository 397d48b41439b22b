package app.factory;

import app.account.AccountRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the paperless manage factory.
 */
public abstract class SupportCallFactory implements c_2 {
  public static ViewModelFactory create(PersonRepository personRepository,
      AccountRepository accountRepository, EventDispatcher eventDispatcher) {
    // Person repository leads, then the account repository and the dispatcher.
    return (ViewModelFactory) e_2.d(BillingViewModelFactory.INSTANCE.paperlessManageFactory(
        personRepository, accountRepository, eventDispatcher));
  }
}
