/*
 * Supplies the ViewModelFactory produced by AccountViewModelFactories.INSTANCE.createAddContact
 * from seven injected dependencies. The static create method keeps no state of its own, and each
 * call goes back to the shared INSTANCE, so any caching or reuse is decided there. A null from
 * createAddContact surfaces as a NullPointerException thrown by
 * Preconditions.checkNotNullFromProvides rather than as a null return value.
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

public abstract class InvoiceCallFactory implements Factory {
  public static ViewModelFactory create(FieldValidator fieldValidator,
      PersonRepository personRepository, ContactMethodRepository contactMethodRepository,
      AppPreferences appPreferences, NotificationTypeRepository notificationTypeRepository,
      EventDispatcher eventDispatcher, AccountRepository accountRepository) {
    // All seven dependencies pass through unchanged and in declared order; the cast relies on
    // Preconditions.checkNotNullFromProvides returning a ViewModelFactory.
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createAddContact(fieldValidator,
        personRepository, contactMethodRepository, appPreferences, notificationTypeRepository,
        eventDispatcher, accountRepository));
  }
}
