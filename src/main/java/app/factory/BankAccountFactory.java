/*
 * Produces a ViewModelFactory from AccountViewModelFactories.createUpdatePassword, fed with a
 * field validator, the account session, the user repository bridge and the person repository.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.util2.FieldValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.account.session.AccountSession;

import app.repository.providers.UserRepositoryBridge;

import org.seldenia.customerapp.repository.repositories.person.PersonRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class BankAccountFactory implements Factory {

  public static ViewModelFactory create(FieldValidator fieldValidator,
      AccountSession accountSession, UserRepositoryBridge userRepositoryBridge,
      PersonRepository personRepository) {
    // A null from createUpdatePassword ends in a NullPointerException from
    // checkNotNullFromProvides rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE
        .createUpdatePassword(fieldValidator, accountSession, userRepositoryBridge,
            personRepository));
  }
}
