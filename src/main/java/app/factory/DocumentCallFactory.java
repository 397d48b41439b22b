package app.factory;

import app.account.AccountRepository;
import na.c_2;
import na.e_2;
import app.service.ServiceApplicationRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the start-service account factory.
 */
public abstract class DocumentCallFactory implements c_2 {
  public static ViewModelFactory create(AccountRepository accountRepository,
      ServiceApplicationRepository serviceApplicationRepository) {
    // Account repository then service application repository.
    return (ViewModelFactory) e_2.d(ViewModel.instance.createStartServiceAccount(
        accountRepository, serviceApplicationRepository));
  }
}
