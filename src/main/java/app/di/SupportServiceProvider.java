package app.di;

import app.api.service.OutageService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for OutageService. The Retrofit instance is fetched from sessionProvider on each get(),
 * so each call uses whatever that provider currently returns.
 */
public final class SupportServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private SupportServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OutageService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static SupportServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new SupportServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before the cast to
   * OutageService.
   */
  public static OutageService provide(NetworkModule instance, Retrofit retrofit) {
    return (OutageService) Preconditions.checkNotNullFromProvides(instance.provideOutageService(retrofit));
  }
}
