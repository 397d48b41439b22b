package app.di;

import app.api.service.SessionService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for SessionService. sessionProvider must return a Retrofit, since get() casts its result
 * without checking.
 */
public final class SettingsServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private SettingsServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SessionService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static SettingsServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new SettingsServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides and is then cast to
   * SessionService.
   */
  public static SessionService provide(NetworkModule instance, Retrofit retrofit) {
    return (SessionService) Preconditions.checkNotNullFromProvides(instance.provideSessionApi(retrofit));
  }
}
