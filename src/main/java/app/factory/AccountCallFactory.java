package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the payment-method view model factory; abstract so it is never instantiated,
 * and it declares Factory without adding members of its own.
 */
public abstract class AccountCallFactory implements Factory {
  public static ViewModelFactory create(AppPreferences appPreferences,
      PaymentRepository paymentRepository, PaymentProcessorRepository paymentProcessorRepository,
      PersonRepository personRepository, AccountRepository accountRepository,
      BankAccountRepository bankAccountRepository) {
    // Parameters are forwarded in the same order createPaymentMethod takes them; the cast assumes
    // Preconditions.checkNotNullFromProvides hands back the object it was given.
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactory.INSTANCE.createPaymentMethod(
        appPreferences, paymentRepository, paymentProcessorRepository, personRepository,
        accountRepository, bankAccountRepository));
  }
}
