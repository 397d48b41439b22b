package app.di;

import app.api.service.PaymentService;
import fl.w_2;

/**
 * Factory for PaymentService. sessionProvider must yield a w_2, or the cast in get() throws
 * ClassCastException.
 */
public final class AccountServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private AccountServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static AccountServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new AccountServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d before being cast to PaymentService.
   */
  public static PaymentService provide(NetworkModule instance, w_2 retrofit) {
    return (PaymentService) na.e_2.d(instance.provideReceiptApi(retrofit));
  }
}
