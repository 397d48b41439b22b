package app.di;

import app.api.service.ServiceAgreementService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for ServiceAgreementService. Each get() pulls a Retrofit from sessionProvider and hands
 * it to the static provide method.
 */
public final class NotificationServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private NotificationServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServiceAgreementService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static NotificationServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new NotificationServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides and is cast to
   * ServiceAgreementService. A type mismatch throws here.
   */
  public static ServiceAgreementService provide(NetworkModule instance, Retrofit retrofit) {
    return (ServiceAgreementService) Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
