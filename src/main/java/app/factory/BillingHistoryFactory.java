/*
 * Wraps AccountViewModelFactories.createStartStopServiceContactInfo, giving it a field validator,
 * the person repository and the service-application repository, and returns the ViewModelFactory
 * it builds.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.service.ServiceApplicationRepository;
import app.util2.FieldValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.person.PersonRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class BillingHistoryFactory implements Factory {

  public static ViewModelFactory create(FieldValidator fieldValidator,
      PersonRepository personRepository, ServiceApplicationRepository serviceApplicationRepository) {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so the value
    // returned is never null.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE
        .createStartStopServiceContactInfo(fieldValidator, personRepository,
            serviceApplicationRepository));
  }
}
