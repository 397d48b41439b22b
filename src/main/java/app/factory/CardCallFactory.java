package app.factory;

import app.account.AccountRepository;
import na.c_2;
import na.e_2;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the billing programs factory.
 */
public abstract class CardCallFactory implements c_2 {
  public static ViewModelFactory create(AccountRepository accountRepository,
      AppPreferences appPreferences) {
    // Account repository and preferences are forwarded in that order.
    return (ViewModelFactory) e_2.d(
        BillingViewModelFactory.INSTANCE.billingProgramsFactory(accountRepository, appPreferences));
  }
}
