/*
 * Obtains a ViewModelFactory from AccountViewModelFactories.createUpdateMailingPreference using
 * the account repository, account session, person repository, field validator and event
 * dispatcher.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import app.listeners.EventDispatcher;
import app.util2.FieldValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.account.session.AccountSession;

import org.seldenia.customerapp.repository.repositories.person.PersonRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class MailingPreferenceFactory implements Factory {

  public static ViewModelFactory create(AccountRepository accountRepository,
      AccountSession accountSession, PersonRepository personRepository,
      FieldValidator fieldValidator, EventDispatcher eventDispatcher) {
    // All five arguments pass through in the same order, and checkNotNullFromProvides turns a null
    // result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE
        .createUpdateMailingPreference(accountRepository, accountSession, personRepository,
            fieldValidator, eventDispatcher));
  }
}
