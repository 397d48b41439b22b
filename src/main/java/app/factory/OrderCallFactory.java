/*
 * Obtains a ViewModelFactory from
 * PaymentViewModelFactory.INSTANCE.updateBankAccountPendingPaymentFactory using the bank-account
 * and payment repositories in that order. Preconditions.checkNotNullFromProvides throws a
 * NullPointerException rather than return null.
 */
package app.factory;

import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class OrderCallFactory implements Factory {
  public static ViewModelFactory create(BankAccountRepository bankAccountRepository,
      PaymentRepository paymentRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(PaymentViewModelFactory.INSTANCE
        .updateBankAccountPendingPaymentFactory(bankAccountRepository, paymentRepository));
  }
}
