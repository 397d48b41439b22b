package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import app.util2.FieldValidator;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the auto-pay entry factory; the validator is the first argument both here and
 * in the target.
 */
public abstract class BalanceCallFactory implements c_2 {
  public static ViewModelFactory create(FieldValidator fieldValidator,
      AccountRepository accountRepository, BankAccountRepository bankAccountRepository,
      EventDispatcher eventDispatcher) {
    // Four dependencies forwarded in order; the result is cast to ViewModelFactory.
    return (ViewModelFactory) e_2.d(BillingViewModelFactory.INSTANCE.autoPayEntryFactory(
        fieldValidator, accountRepository, bankAccountRepository, eventDispatcher));
  }
}
