/*
 * Obtains a ViewModelFactory from PaymentViewModelFactory.INSTANCE.selectPaymentMethodFactory,
 * giving it the account, payment, payment-processor and bank-account repositories plus
 * AppPreferences in that order. Because every argument is forwarded untouched, any checks on those
 * arguments happen in the callee. Preconditions.checkNotNullFromProvides makes create throw a
 * NullPointerException rather than return null. The class is abstract and holds no state.
 */
package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class ContractCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      PaymentRepository paymentRepository, PaymentProcessorRepository paymentProcessorRepository,
      BankAccountRepository bankAccountRepository, AppPreferences appPreferences) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(PaymentViewModelFactory.INSTANCE.selectPaymentMethodFactory(
        accountRepository, paymentRepository, paymentProcessorRepository, bankAccountRepository,
        appPreferences));
  }
}
