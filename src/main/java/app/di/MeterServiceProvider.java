package app.di;

import app.api.service.PromotionService;
import fl.w_2;

/**
 * Factory for PromotionService. sessionProvider must supply a w_2, or get() fails on its cast.
 */
public final class MeterServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private MeterServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PromotionService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static MeterServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new MeterServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d and is then cast to PromotionService.
   */
  public static PromotionService provide(NetworkModule instance, w_2 retrofit) {
    return (PromotionService) na.e_2.d(instance.provideThemeApi(retrofit));
  }
}
