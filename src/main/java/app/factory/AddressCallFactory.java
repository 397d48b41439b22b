package app.factory;

import app.account.AccountRepository;
import contact.ContactMethodRepository;
import device.DeviceRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import notification.NotificationTypeRepository;
import person.PersonRepository;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the notification options factory; the device repository distinguishes it from
 * the contact factories.
 */
public abstract class AddressCallFactory implements c_2 {
  public static ViewModelFactory create(PersonRepository personRepository,
      AppPreferences appPreferences, DeviceRepository deviceRepository,
      ContactMethodRepository contactMethodRepository,
      NotificationTypeRepository notificationTypeRepository, EventDispatcher eventDispatcher,
      AccountRepository accountRepository) {
    // Seven dependencies are passed in declared order; the person repository leads, unlike in
    // VerificationCallFactory.
    return (ViewModelFactory) e_2.d(ViewModel.instance.createNotificationOptions(personRepository,
        appPreferences, deviceRepository, contactMethodRepository, notificationTypeRepository,
        eventDispatcher, accountRepository));
  }
}
