/*
 * Returns the ViewModelFactory that billingProgramsFactory builds from the account repository and
 * preferences. Preconditions.checkNotNullFromProvides throws a NullPointerException instead of
 * returning null.
 */
package app.factory;

import app.account.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class CardCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      AppPreferences appPreferences) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(
        BillingViewModelFactory.INSTANCE.billingProgramsFactory(accountRepository, appPreferences));
  }
}
