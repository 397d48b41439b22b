/*
 * Returns the ViewModelFactory that AccountViewModelFactory.INSTANCE.createSession builds from the
 * session and preferences, throwing a NullPointerException if it is null.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.prefs.AppPreferences;
import app.account.session.AccountSession;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PaymentCallFactory implements Factory {
  public static ViewModelFactory create(AccountSession accountSession,
      AppPreferences appPreferences) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(
        AccountViewModelFactory.INSTANCE.createSession(accountSession, appPreferences));
  }
}
