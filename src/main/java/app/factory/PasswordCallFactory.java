package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bill.BillRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the levelized unenroll factory; unlike enroll, it also takes preferences.
 */
public abstract class PasswordCallFactory implements c_2 {
  public static ViewModelFactory create(AccountRepository accountRepository,
      BillRepository billRepository, AppPreferences appPreferences,
      EventDispatcher eventDispatcher) {
    // Preferences come before the dispatcher in the forwarded arguments.
    return (ViewModelFactory) e_2.d(BillingViewModelFactory.INSTANCE.levelizedUnenrollFactory(
        accountRepository, billRepository, appPreferences, eventDispatcher));
  }
}
