package app.di;

import app.api.service.ServicePointService;
import fl.w_2;

/**
 * Factory for ServicePointService. The w_2 dependency comes from sessionProvider on every get()
 * call, not once at construction.
 */
public final class ProfileServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private ProfileServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServicePointService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static ProfileServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new ProfileServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d before being cast to ServicePointService.
   */
  public static ServicePointService provide(NetworkModule instance, w_2 retrofit) {
    return (ServicePointService) na.e_2.d(instance.provideVerificationApi(retrofit));
  }
}
