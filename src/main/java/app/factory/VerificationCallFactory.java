/*
 * Builds a ViewModelFactory through AccountViewModelFactories.INSTANCE.createPushNotifications
 * from six dependencies. The list matches the notification-options path except for the
 * PersonRepository, which is not needed here. The arguments are passed unchanged and in declared
 * order. The class keeps no fields. Preconditions.checkNotNullFromProvides throws a
 * NullPointerException if the callee returns null.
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
import app.prefs.AppPreferences;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class VerificationCallFactory implements Factory {
  public static ViewModelFactory create(AppPreferences appPreferences,
      DeviceRepository deviceRepository, ContactMethodRepository contactMethodRepository,
      NotificationTypeRepository notificationTypeRepository, EventDispatcher eventDispatcher,
      AccountRepository accountRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createPushNotifications(appPreferences,
        deviceRepository, contactMethodRepository, notificationTypeRepository, eventDispatcher,
        accountRepository));
  }
}
