/*
 * Forwards five dependencies, in declared order, to
 * BillingViewModelFactory.INSTANCE.autoPayUpdateInfoFactory and returns the ViewModelFactory it
 * yields. The DateFormatter goes in last, after the dispatcher, matching that method's parameter
 * list. A null result becomes a NullPointerException from Preconditions.checkNotNullFromProvides.
 * The class keeps no fields, and every call delegates to the shared INSTANCE.
 */
package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;
import app.util2.DateFormatter;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class ContactCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      PaymentRepository paymentRepository, BankAccountRepository bankAccountRepository,
      EventDispatcher eventDispatcher, DateFormatter dateFormatter) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(BillingViewModelFactory.INSTANCE.autoPayUpdateInfoFactory(
        accountRepository, paymentRepository, bankAccountRepository, eventDispatcher,
        dateFormatter));
  }
}
