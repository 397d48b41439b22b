/*
 * Forwards the account and bill repositories and the dispatcher to
 * BillingViewModelFactory.INSTANCE.levelizedEnrollFactory and returns its ViewModelFactory.
 * Preconditions.checkNotNullFromProvides throws a NullPointerException if that value is null.
 */
package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bill.BillRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class LoginCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      BillRepository billRepository, EventDispatcher eventDispatcher) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(BillingViewModelFactory.INSTANCE.levelizedEnrollFactory(
        accountRepository, billRepository, eventDispatcher));
  }
}
