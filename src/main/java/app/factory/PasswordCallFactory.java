/*
 * Passes the account and bill repositories, preferences and dispatcher, unchanged, to
 * BillingViewModelFactory.INSTANCE.levelizedUnenrollFactory and returns its ViewModelFactory.
 * Unlike the enroll path, this one also takes AppPreferences. A null result throws a
 * NullPointerException.
 */
package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bill.BillRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PasswordCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      BillRepository billRepository, AppPreferences appPreferences,
      EventDispatcher eventDispatcher) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(BillingViewModelFactory.INSTANCE.levelizedUnenrollFactory(
        accountRepository, billRepository, appPreferences, eventDispatcher));
  }
}
