package app.factory;

import app.service.ServiceApplicationRepository;
import app.util2.FieldValidator;

import inject.Factory;
import inject.Preconditions;

import org.seldenia.customerapp.repository.repositories.person.PersonRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class BillingHistoryFactory implements Factory {

  /**
   * Builds the factory through createStartStopServiceContactInfo. Arguments are forwarded in the
   * order received.
   */
  public static ViewModelFactory create(FieldValidator fieldValidator,
      PersonRepository personRepository, ServiceApplicationRepository serviceApplicationRepository) {
    return Preconditions.checkNotNullFromProvides(ProfileViewModelFactory.instance
        .createStartStopServiceContactInfo(fieldValidator, personRepository,
            serviceApplicationRepository));
  }
}
