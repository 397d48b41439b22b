package app.factory;

import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the pending-payment bank account update factory.
 */
public abstract class OrderCallFactory implements c_2 {
  public static ViewModelFactory create(BankAccountRepository bankAccountRepository,
      PaymentRepository paymentRepository) {
    // Bank account repository comes first, matching the target method's parameter order.
    return (ViewModelFactory) e_2.d(PaymentViewModelFactory.INSTANCE
        .updateBankAccountPendingPaymentFactory(bankAccountRepository, paymentRepository));
  }
}
