package app.di;

import app.api.service.PromotionService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for PromotionService. sessionProvider must supply a Retrofit, or get() fails on its cast.
 */
public final class MeterServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private MeterServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PromotionService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static MeterServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new MeterServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides and is then cast to
   * PromotionService.
   */
  public static PromotionService provide(NetworkModule instance, Retrofit retrofit) {
    return (PromotionService) Preconditions.checkNotNullFromProvides(instance.provideThemeApi(retrofit));
  }
}
