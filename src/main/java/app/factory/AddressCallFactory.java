package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository;
import org.seldenia.customerapp.repository.repositories.device.DeviceRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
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
