/*
 * Returns the ViewModelFactory from
 * BillingViewModelFactory.INSTANCE.autoPayRemainingBalanceFactory. The bank-account repository
 * comes first here, ahead of the account and payment repositories and the dispatcher, and the
 * order is kept when forwarding. A null result is rejected with a NullPointerException by
 * Preconditions.checkNotNullFromProvides.
 */
package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class LimitCallFactory implements Factory {
  public static ViewModelFactory create(BankAccountRepository bankAccountRepository,
      AccountRepository accountRepository, PaymentRepository paymentRepository,
      EventDispatcher eventDispatcher) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(BillingViewModelFactory.INSTANCE.autoPayRemainingBalanceFactory(
        bankAccountRepository, accountRepository, paymentRepository, eventDispatcher));
  }
}
