package app.factory;

import app.account.AccountRepository;
import na.c_2;
import na.e_2;
import app.service.ServiceApplicationRepository;
import app.account.session.AccountSession;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the start-service billing options factory.
 */
public abstract class SearchCallFactory implements c_2 {
  public static ViewModelFactory create(AccountRepository accountRepository,
      ServiceApplicationRepository serviceApplicationRepository, AccountSession accountSession) {
    // The account session is passed last, after both repositories.
    return (ViewModelFactory) e_2.d(ViewModel.instance.createStartServiceBillingOptions(
        accountRepository, serviceApplicationRepository, accountSession));
  }
}
