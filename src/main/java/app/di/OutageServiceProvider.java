package app.di;

import app.api.service.PaymentMethodService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for PaymentMethodService. Each get() pulls a fresh Retrofit from sessionProvider and
 * delegates to the static provide method.
 */
public final class OutageServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private OutageServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentMethodService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static OutageServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new OutageServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides and is then cast. The
   * cast fails if the returned type differs.
   */
  public static PaymentMethodService provide(NetworkModule instance, Retrofit retrofit) {
    return (PaymentMethodService) Preconditions.checkNotNullFromProvides(instance.provideTicketApi(retrofit));
  }
}
