/*
 * Passes the bank-account and payment repositories and the dispatcher to
 * BillingViewModelFactory.INSTANCE.autoPayPendingPaymentFactory and returns the ViewModelFactory
 * it yields. If that value is null, Preconditions.checkNotNullFromProvides throws a
 * NullPointerException.
 */
package app.factory;

import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class StatementCallFactory implements Factory {
  public static ViewModelFactory create(BankAccountRepository bankAccountRepository,
      PaymentRepository paymentRepository, EventDispatcher eventDispatcher) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(BillingViewModelFactory.INSTANCE.autoPayPendingPaymentFactory(
        bankAccountRepository, paymentRepository, eventDispatcher));
  }
}
