/*
 * Static setters that write the session store, an AppPreferences instance and a ViewModelFactory
 * directly into ProfileFragment's fields, one field per method. The AppPreferences value goes into
 * the field named accountRepository. The setters do no null checks and overwrite any value already
 * there.
 */
package app.ui.binding;

import org.seldenia.customerapp.account.profile.ProfileFragment;

import app.prefs.AppPreferences;
import app.account.session.AccountSession;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class ProfileFragmentBinder {
  public static void injectSessionStore(ProfileFragment fragment, AccountSession sessionStore) {
    fragment.sessionStore = sessionStore;
  }

  public static void injectAccountRepository(ProfileFragment fragment,
      AppPreferences accountRepository) {
    fragment.accountRepository = accountRepository;
  }

  public static void injectViewModelFactory(ProfileFragment fragment,
      ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
