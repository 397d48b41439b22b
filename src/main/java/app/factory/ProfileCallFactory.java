/*
 * Returns createSwitchPremise's ViewModelFactory for the account repository, and throws a
 * NullPointerException if that value is null.
 */
package app.factory;

import app.account.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class ProfileCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(
        AccountViewModelFactory.INSTANCE.createSwitchPremise(accountRepository));
  }
}
