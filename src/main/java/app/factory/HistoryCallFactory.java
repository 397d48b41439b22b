package app.factory;

import app.account.AccountRepository;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the round-it-up unenroll factory.
 */
public abstract class HistoryCallFactory implements c_2 {
  public static ViewModelFactory create(AccountRepository accountRepository) {
    // Only the account repository is needed.
    return (ViewModelFactory) e_2.d(
        BillingViewModelFactory.INSTANCE.roundItUpUnenrollFactory(accountRepository));
  }
}
