package app.factory;

import app.account.AccountRepository;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the switch-premise factory, which needs only the account repository.
 */
public abstract class ProfileCallFactory implements c_2 {
  public static ViewModelFactory create(AccountRepository accountRepository) {
    return (ViewModelFactory) e_2.d(
        AccountViewModelFactory.instance.createSwitchPremise(accountRepository));
  }
}
