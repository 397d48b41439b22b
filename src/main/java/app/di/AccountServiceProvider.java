package app.di;

import app.api.service.PaymentService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for PaymentService. sessionProvider must yield a Retrofit, or the cast in get() throws
 * ClassCastException.
 */
public final class AccountServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private AccountServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static AccountServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new AccountServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before being cast to
   * PaymentService.
   */
  public static PaymentService provide(NetworkModule instance, Retrofit retrofit) {
    return (PaymentService) Preconditions.checkNotNullFromProvides(instance.provideReceiptApi(retrofit));
  }
}
