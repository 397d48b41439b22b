package app.di;

import app.api.service.PaymentMethodService;
import fl.w_2;

/**
 * Factory for PaymentMethodService. Each get() pulls a fresh w_2 from sessionProvider and
 * delegates to the static provide method.
 */
public final class OutageServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private OutageServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentMethodService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static OutageServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new OutageServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d and is then cast. The cast fails if the returned type
   * differs.
   */
  public static PaymentMethodService provide(NetworkModule instance, w_2 retrofit) {
    return (PaymentMethodService) na.e_2.d(instance.provideTicketApi(retrofit));
  }
}
