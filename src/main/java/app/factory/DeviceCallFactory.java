/*
 * Hands the validator and the account, payment and bank-account repositories to
 * BillingViewModelFactory.INSTANCE.updateBankFactory and returns its ViewModelFactory. The
 * arguments are unchanged and in declared order, and the class stores nothing. If
 * updateBankFactory yields null, Preconditions.checkNotNullFromProvides throws a
 * NullPointerException.
 */
package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import app.util2.FieldValidator;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class DeviceCallFactory implements Factory {
  public static ViewModelFactory create(FieldValidator fieldValidator,
      AccountRepository accountRepository, PaymentRepository paymentRepository,
      BankAccountRepository bankAccountRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(BillingViewModelFactory.INSTANCE.updateBankFactory(
        fieldValidator, accountRepository, paymentRepository, bankAccountRepository));
  }
}
