package app.di;

import app.api.service.ServiceApplicationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for ServiceApplicationService. Each get() resolves Retrofit from sessionProvider and
 * passes it to provide with the held module.
 */
public final class UsageServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private UsageServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServiceApplicationService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static UsageServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new UsageServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before the cast to
   * ServiceApplicationService. A wrong type throws here.
   */
  public static ServiceApplicationService provide(NetworkModule instance, Retrofit retrofit) {
    return (ServiceApplicationService) Preconditions.checkNotNullFromProvides(instance.provideWalletApi(retrofit));
  }
}
