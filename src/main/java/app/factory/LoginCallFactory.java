package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bill.BillRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the levelized enroll factory.
 */
public abstract class LoginCallFactory implements c_2 {
  public static ViewModelFactory create(AccountRepository accountRepository,
      BillRepository billRepository, EventDispatcher eventDispatcher) {
    // Account, bill repository and dispatcher, matching the unenroll factory apart from
    // preferences.
    return (ViewModelFactory) e_2.d(BillingViewModelFactory.INSTANCE.levelizedEnrollFactory(
        accountRepository, billRepository, eventDispatcher));
  }
}
