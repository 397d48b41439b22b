/*
 * Supplies the ViewModelFactory that AccountViewModelFactories.INSTANCE.createEditContact builds
 * from seven injected dependencies. The parameter list matches the add-contact path one for one,
 * so both screens are built from the same set of collaborators. The class keeps no fields, and
 * each call goes to the shared INSTANCE. A null result surfaces as a NullPointerException from
 * Preconditions.checkNotNullFromProvides, never as a null return value.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import app.prefs.AppPreferences;
import app.util2.FieldValidator;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class RefundCallFactory implements Factory {
  public static ViewModelFactory create(FieldValidator fieldValidator,
      PersonRepository personRepository, ContactMethodRepository contactMethodRepository,
      AppPreferences appPreferences, NotificationTypeRepository notificationTypeRepository,
      EventDispatcher eventDispatcher, AccountRepository accountRepository) {
    // All seven dependencies are forwarded unchanged and in declared order; the cast relies on
    // Preconditions.checkNotNullFromProvides returning its argument type.
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createEditContact(fieldValidator,
        personRepository, contactMethodRepository, appPreferences, notificationTypeRepository,
        eventDispatcher, accountRepository));
  }
}
