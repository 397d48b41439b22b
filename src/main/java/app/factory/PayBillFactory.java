/*
 * Gets a ViewModelFactory from PaymentViewModelFactory.payByMailFactory, given only the account
 * repository.
 */
package app.factory;

import app.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PayBillFactory implements Factory {

  public static ViewModelFactory create(AccountRepository accountRepository) {
    // A null result throws NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(PaymentViewModelFactory.INSTANCE.payByMailFactory(
        accountRepository));
  }
}
