package app.di;

import app.api.service.ServiceApplicationService;
import fl.w_2;

/**
 * Factory for ServiceApplicationService. Each get() resolves w_2 from sessionProvider and passes
 * it to provide with the held module.
 */
public final class UsageServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private UsageServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServiceApplicationService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static UsageServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new UsageServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d before the cast to ServiceApplicationService. A wrong
   * type throws here.
   */
  public static ServiceApplicationService provide(NetworkModule instance, w_2 retrofit) {
    return (ServiceApplicationService) na.e_2.d(instance.provideWalletApi(retrofit));
  }
}
