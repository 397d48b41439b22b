package app.di;

import app.api.service.ServiceAgreementService;
import fl.w_2;

/**
 * Factory for ServiceAgreementService. Each get() pulls a w_2 from sessionProvider and hands it to
 * the static provide method.
 */
public final class NotificationServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private NotificationServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServiceAgreementService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static NotificationServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new NotificationServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d and is cast to ServiceAgreementService. A type
   * mismatch throws here.
   */
  public static ServiceAgreementService provide(NetworkModule instance, w_2 retrofit) {
    return (ServiceAgreementService) na.e_2.d(instance.provideUserApi(retrofit));
  }
}
