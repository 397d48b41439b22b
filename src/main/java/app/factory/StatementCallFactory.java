package app.factory;

import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the auto-pay pending-payment factory.
 */
public abstract class StatementCallFactory implements c_2 {
  public static ViewModelFactory create(BankAccountRepository bankAccountRepository,
      PaymentRepository paymentRepository, EventDispatcher eventDispatcher) {
    // Event dispatcher goes last, after both repositories, matching the target signature.
    return (ViewModelFactory) e_2.d(BillingViewModelFactory.INSTANCE.autoPayPendingPaymentFactory(
        bankAccountRepository, paymentRepository, eventDispatcher));
  }
}
