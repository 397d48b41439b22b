/*
 * Produces a ViewModelFactory from PaymentViewModelFactory.paymentAmountFactory using the account
 * repository and a date formatter.
 */
package app.factory;

import app.account.AccountRepository;
import app.util2.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PrePayFactory implements Factory {

  public static ViewModelFactory create(AccountRepository accountRepository,
      DateFormatter dateFormatter) {
    // A null result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(PaymentViewModelFactory.INSTANCE.paymentAmountFactory(
        accountRepository, dateFormatter));
  }
}
