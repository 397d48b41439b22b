package app.factory;

import na.c_2;
import na.e_2;
import app.prefs.AppPreferences;
import app.account.session.AccountSession;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the session view model factory.
 */
public abstract class PaymentCallFactory implements c_2 {
  public static ViewModelFactory create(AccountSession accountSession,
      AppPreferences appPreferences) {
    // The session is passed before preferences, as createSession expects.
    return (ViewModelFactory) e_2.d(
        AccountViewModelFactory.instance.createSession(accountSession, appPreferences));
  }
}
