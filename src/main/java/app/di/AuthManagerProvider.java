package app.di;

import app.api.service.SessionService;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.api.authentication.AuthManager;

/**
 * Factory for AuthManager with two dependencies. Both are resolved on every get(), in order:
 * settings first, then the service.
 */
public final class AuthManagerProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 settingsProvider;

  private final na.f_2 serviceProvider;

  private AuthManagerProvider(
      NetworkModule module,
      na.f_2 settingsProvider,
      na.f_2 serviceProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthManager get() {
    // settingsProvider must yield AppPreferences and serviceProvider must yield SessionService.
    // Swapping them in create() would throw ClassCastException here.
    return provide(module, (AppPreferences) settingsProvider.get(), (SessionService) serviceProvider.get());
  }

  public static AuthManagerProvider create(
      NetworkModule module,
      na.f_2 settingsProvider,
      na.f_2 serviceProvider) {
    return new AuthManagerProvider(module, settingsProvider, serviceProvider);
  }

  /**
   * Static entry point taking already-resolved dependencies. The module result goes through
   * na.e_2.d before the cast.
   */
  public static AuthManager provide(
      NetworkModule instance, AppPreferences settings, SessionService serviceApi) {
    return (AuthManager) na.e_2.d(instance.provideAuthManager(settings, serviceApi));
  }
}
