/*
 * Builds a ViewModelFactory through AccountViewModelFactories.INSTANCE.createProfile and takes the
 * widest dependency set of these factories: eight values, including the AccountSession and
 * SessionService. Each argument is forwarded unchanged and in declared order, so a change to
 * createProfile's signature has to be mirrored here. The class holds no state.
 * Preconditions.checkNotNullFromProvides throws a NullPointerException if createProfile returns
 * null.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import app.api.service.SessionService;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import app.prefs.AppPreferences;
import app.account.session.AccountSession;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class SignupCallFactory implements Factory {
  public static ViewModelFactory create(BankAccountRepository bankAccountRepository,
      AccountRepository accountRepository, PersonRepository personRepository,
      AppPreferences appPreferences, AccountSession accountSession,
      SessionService sessionService, NotificationTypeRepository notificationTypeRepository,
      ContactMethodRepository contactMethodRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createProfile(bankAccountRepository,
        accountRepository, personRepository, appPreferences, accountSession, sessionService,
        notificationTypeRepository, contactMethodRepository));
  }
}
