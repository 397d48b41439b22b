/*
 * Builds a ViewModelFactory through PaymentViewModelFactory.bankAccountEntryFactory from the
 * account, bank-account and payment repositories, a bank-account validator and a date validator.
 */
package app.factory;

import app.account.AccountRepository;
import app.util2.BankAccountValidator;
import app.util2.DateValidator;

import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class ServicePointFactory implements Factory {

  public static ViewModelFactory create(AccountRepository accountRepository,
      BankAccountRepository bankAccountRepository, PaymentRepository paymentRepository,
      BankAccountValidator bankAccountValidator, DateValidator dateValidator) {
    // Arguments pass through in declaration order. checkNotNullFromProvides throws
    // NullPointerException rather than letting a null be returned.
    return Preconditions.checkNotNullFromProvides(PaymentViewModelFactory.INSTANCE.bankAccountEntryFactory(
        accountRepository, bankAccountRepository, paymentRepository, bankAccountValidator,
        dateValidator));
  }
}
