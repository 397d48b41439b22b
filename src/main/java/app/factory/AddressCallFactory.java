/*
 * Builds a ViewModelFactory by passing seven dependencies unchanged to
 * AccountViewModelFactories.INSTANCE.createNotificationOptions.
 * Preconditions.checkNotNullFromProvides throws a NullPointerException if that call returns null,
 * so create never hands null back to its caller. The class is abstract, cannot be instantiated
 * directly and keeps no state. Each call goes to the shared INSTANCE, which decides whether a new
 * factory is built every time.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository;
import org.seldenia.customerapp.repository.repositories.device.DeviceRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class AddressCallFactory implements Factory {
  public static ViewModelFactory create(PersonRepository personRepository,
      AppPreferences appPreferences, DeviceRepository deviceRepository,
      ContactMethodRepository contactMethodRepository,
      NotificationTypeRepository notificationTypeRepository, EventDispatcher eventDispatcher,
      AccountRepository accountRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createNotificationOptions(personRepository,
        appPreferences, deviceRepository, contactMethodRepository, notificationTypeRepository,
        eventDispatcher, accountRepository));
  }
}
