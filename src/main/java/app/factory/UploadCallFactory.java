package app.factory;

import app.account.AccountRepository;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;
import app.providers2.Resolver;
import app.service.ServiceApplicationRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the start-service address factory; the premise repository is its first
 * dependency.
 */
public abstract class UploadCallFactory implements c_2 {
  public static ViewModelFactory create(PremiseRepository premiseRepository,
      AccountRepository accountRepository, PersonRepository personRepository,
      ServiceApplicationRepository serviceApplicationRepository, Resolver resolver) {
    // Five dependencies are forwarded in declared order, with the resolver last.
    return (ViewModelFactory) e_2.d(ViewModel.instance.createStartServiceAddress(
        premiseRepository, accountRepository, personRepository, serviceApplicationRepository,
        resolver));
  }
}
