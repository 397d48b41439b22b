/*
 * Builds the AuthManager from two injected inputs. get() resolves AppPreferences from
 * settingsProvider and SessionService from serviceProvider, then provide hands both to the
 * provideAuthManager method of the held NetworkModule. Unlike the DAO factories, which go through
 * a static module singleton, this factory keeps the module instance it was created with.
 */
package app.di;

import app.api.service.SessionService;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.api.authentication.AuthManager;

public final class AuthManagerProvider implements Factory {
  private final NetworkModule module;

  /**
   * This is a raw Provider, so its value must be an AppPreferences, or get() throws
   * ClassCastException.
   */
  private final Provider settingsProvider;

  /**
   * This must yield a SessionService. Like settingsProvider, it is read again on every get().
   */
  private final Provider serviceProvider;

  private AuthManagerProvider(
      NetworkModule module,
      Provider settingsProvider,
      Provider serviceProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthManager get() {
    // Java evaluates arguments left to right, so settingsProvider is resolved before
    // serviceProvider. If the first lookup or its cast fails, the second provider is never called.
    return provide(module, (AppPreferences) settingsProvider.get(), (SessionService) serviceProvider.get());
  }

  public static AuthManagerProvider create(
      NetworkModule module,
      Provider settingsProvider,
      Provider serviceProvider) {
    return new AuthManagerProvider(module, settingsProvider, serviceProvider);
  }

  /**
   * Static entry point taking already-resolved dependencies. The module result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static AuthManager provide(
      NetworkModule instance, AppPreferences settings, SessionService serviceApi) {
    // The static form takes already-resolved inputs, so it can build an AuthManager without any
    // providers.
    return (AuthManager) Preconditions.checkNotNullFromProvides(instance.provideAuthManager(settings, serviceApi));
  }
}
