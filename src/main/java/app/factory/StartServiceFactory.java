/*
 * Supplies a ViewModelFactory that AccountViewModelFactory.createSolteTec builds from the bill,
 * account, payment and usage-summary repositories, app preferences and a date formatter.
 */
package app.factory;

import app.account.AccountRepository;
import app.prefs.AppPreferences;
import app.util2.DateFormatter;

import org.seldenia.customerapp.repository.repositories.bill.BillRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;

import org.seldenia.customerapp.repository.repositories.usage.UsageHistorySummaryRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Abstract and holding only a static method, so it cannot be instantiated directly and is reached
 * as StartServiceFactory.create.
 */
public abstract class StartServiceFactory implements Factory {

  /**
   * Builds the factory through AccountViewModelFactory.createSolteTec. Arguments are forwarded in
   * the order received, and a null result is rejected.
   */
  public static ViewModelFactory create(BillRepository billRepository,
      AccountRepository accountRepository, PaymentRepository paymentRepository,
      UsageHistorySummaryRepository usageHistorySummaryRepository, AppPreferences appPreferences,
      DateFormatter dateFormatter) {
    // The rejection is a NullPointerException thrown by checkNotNullFromProvides, so callers get a
    // usable factory or an exception and need no null check of their own.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactory.INSTANCE.createSolteTec(
        billRepository,
        accountRepository, paymentRepository, usageHistorySummaryRepository, appPreferences,
        dateFormatter));
  }
}
