package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import app.util2.FieldValidator;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the update-bank factory.
 */
public abstract class DeviceCallFactory implements c_2 {
  public static ViewModelFactory create(FieldValidator fieldValidator,
      AccountRepository accountRepository, PaymentRepository paymentRepository,
      BankAccountRepository bankAccountRepository) {
    // Validator first, then account, payment and bank account repositories.
    return (ViewModelFactory) e_2.d(BillingViewModelFactory.INSTANCE.updateBankFactory(
        fieldValidator, accountRepository, paymentRepository, bankAccountRepository));
  }
}
