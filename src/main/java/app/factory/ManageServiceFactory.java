/*
 * Builds a ViewModelFactory with PaymentViewModelFactory.payBillFactory from the account,
 * bank-account, payment, payment-processor and person repositories, app preferences, an event
 * dispatcher, and a date validator and formatter.
 */
package app.factory;

import app.account.AccountRepository;
import app.prefs.AppPreferences;
import app.listeners.EventDispatcher;
import app.util2.DateValidator;
import app.util2.DateFormatter;

import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;

import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository;

import org.seldenia.customerapp.repository.repositories.person.PersonRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class ManageServiceFactory implements Factory {

  /**
   * The nine arguments reach payBillFactory unchanged and in this order, with dateValidator ahead
   * of dateFormatter. Keep this list and the builder's in step when either one changes.
   */
  public static ViewModelFactory create(AccountRepository accountRepository,
      BankAccountRepository bankAccountRepository, PaymentRepository paymentRepository,
      PaymentProcessorRepository paymentProcessorRepository, AppPreferences appPreferences,
      PersonRepository personRepository, EventDispatcher eventDispatcher,
      DateValidator dateValidator, DateFormatter dateFormatter) {
    // A null from payBillFactory becomes a NullPointerException rather than a return value.
    return Preconditions.checkNotNullFromProvides(PaymentViewModelFactory.INSTANCE.payBillFactory(accountRepository,
        bankAccountRepository, paymentRepository,
        paymentProcessorRepository, appPreferences, personRepository, eventDispatcher,
        dateValidator, dateFormatter));
  }
}
