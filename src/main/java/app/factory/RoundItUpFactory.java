/*
 * Returns the ViewModelFactory that AccountViewModelFactories.createUpdatePrimaryEmail builds from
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

public abstract class RoundItUpFactory implements Factory {

  /**
   * Takes the same dependencies as LevelizedProgramFactory.create, but with
   * notificationTypeRepository before appPreferences. This matches the order in which
   * createUpdatePrimaryEmail receives them.
   */
  public static ViewModelFactory create(FieldValidator fieldValidator,
      PersonRepository personRepository, ContactMethodRepository contactMethodRepository,
      NotificationTypeRepository notificationTypeRepository, AppPreferences appPreferences,
      EventDispatcher eventDispatcher, AccountRepository accountRepository) {
    // A null result is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE
        .createUpdatePrimaryEmail(fieldValidator, personRepository, contactMethodRepository,
            notificationTypeRepository, appPreferences, eventDispatcher, accountRepository));
  }
}
