package app.di;

import app.api.service.SessionService;
import fl.w_2;

/**
 * Factory for SessionService. sessionProvider must return a w_2, since get() casts its result
 * without checking.
 */
public final class SettingsServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private SettingsServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SessionService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static SettingsServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new SettingsServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d and is then cast to SessionService.
   */
  public static SessionService provide(NetworkModule instance, w_2 retrofit) {
    return (SessionService) na.e_2.d(instance.provideSessionApi(retrofit));
  }
}
