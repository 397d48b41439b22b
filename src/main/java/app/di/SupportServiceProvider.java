package app.di;

import app.api.service.OutageService;
import fl.w_2;

/**
 * Factory for OutageService. The w_2 instance is fetched from sessionProvider on each get(), so
 * each call uses whatever that provider currently returns.
 */
public final class SupportServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private SupportServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OutageService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static SupportServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new SupportServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d before the cast to OutageService.
   */
  public static OutageService provide(NetworkModule instance, w_2 retrofit) {
    return (OutageService) na.e_2.d(instance.provideStatementApi(retrofit));
  }
}
