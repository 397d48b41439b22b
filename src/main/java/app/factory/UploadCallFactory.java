/*
 * Returns the ViewModelFactory from AccountViewModelFactories.INSTANCE.createStartServiceAddress.
 * It forwards the premise, account, person and service-application repositories and the Resolver
 * unchanged and in that order. The class keeps no state of its own. A null result is rejected by
 * Preconditions.checkNotNullFromProvides with a NullPointerException.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;
import app.providers2.Resolver;
import app.service.ServiceApplicationRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class UploadCallFactory implements Factory {
  public static ViewModelFactory create(PremiseRepository premiseRepository,
      AccountRepository accountRepository, PersonRepository personRepository,
      ServiceApplicationRepository serviceApplicationRepository, Resolver resolver) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createStartServiceAddress(
        premiseRepository, accountRepository, personRepository, serviceApplicationRepository,
        resolver));
  }
}
