package app.di;

import app.api.service.PremiseService;
import fl.w_2;

/**
 * Factory for PremiseService. The w_2 dependency is looked up lazily on each get() rather than
 * held by this object.
 */
public final class ConsumptionServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private ConsumptionServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PremiseService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static ConsumptionServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new ConsumptionServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d before the cast to PremiseService.
   */
  public static PremiseService provide(NetworkModule instance, w_2 retrofit) {
    return (PremiseService) na.e_2.d(instance.provideSurveyApi(retrofit));
  }
}
