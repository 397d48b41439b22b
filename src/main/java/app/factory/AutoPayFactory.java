/*
 * Builds a ViewModelFactory by passing account, premise, resolver, service-application and
 * event-dispatcher dependencies to
 * AccountViewModelFactories.createStartTransferServiceConfirmation.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import app.listeners.EventDispatcher;
import app.providers2.Resolver;
import app.service.ServiceApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class AutoPayFactory implements Factory {

  /**
   * Arguments go through in the order received. checkNotNullFromProvides throws
   * NullPointerException if the builder returns null; otherwise the factory is returned unchanged.
   */
  public static ViewModelFactory create(AccountRepository accountRepository,
      PremiseRepository premiseRepository, Resolver resolver,
      ServiceApplicationRepository serviceApplicationRepository, EventDispatcher eventDispatcher) {
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createStartTransferServiceConfirmation(
        accountRepository, premiseRepository, resolver, serviceApplicationRepository,
        eventDispatcher));
  }
}
