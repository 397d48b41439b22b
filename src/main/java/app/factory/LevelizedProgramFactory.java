/*
 * Returns the ViewModelFactory that AccountViewModelFactories.createUpdatePhoneNumber builds from
 * a field validator, the person, contact-method, notification-type and account repositories, app
 * preferences and an event dispatcher.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import app.prefs.AppPreferences;
import app.listeners.EventDispatcher;
import app.util2.FieldValidator;

import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository;

import org.seldenia.customerapp.repository.repositories.person.PersonRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class LevelizedProgramFactory implements Factory {

  /**
   * Parameters are forwarded in declaration order. Here appPreferences comes before
   * notificationTypeRepository, the reverse of RoundItUpFactory.create.
   */
  public static ViewModelFactory create(FieldValidator fieldValidator,
      PersonRepository personRepository, ContactMethodRepository contactMethodRepository,
      AppPreferences appPreferences, NotificationTypeRepository notificationTypeRepository,
      EventDispatcher eventDispatcher, AccountRepository accountRepository) {
    // checkNotNullFromProvides throws NullPointerException on a null result instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE
        .createUpdatePhoneNumber(fieldValidator, personRepository, contactMethodRepository,
            appPreferences, notificationTypeRepository, eventDispatcher, accountRepository));
  }
}
