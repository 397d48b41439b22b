/*
 * Returns the ViewModelFactory built by AccountViewModelFactories.createStartStopServiceSuccess
 * from the account repository, a resolver, the premise repository and the service-application
 * repository.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import app.providers2.Resolver;
import app.service.ServiceApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PaymentMethodFactory implements Factory {

  public static ViewModelFactory create(AccountRepository accountRepository, Resolver resolver,
      PremiseRepository premiseRepository, ServiceApplicationRepository serviceApplicationRepository) {
    // Arguments are passed in declaration order, and checkNotNullFromProvides throws
    // NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createStartStopServiceSuccess(
        accountRepository, resolver, premiseRepository, serviceApplicationRepository));
  }
}
