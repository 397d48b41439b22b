package app.di;

import app.api.service.ServicePointService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for ServicePointService. The Retrofit dependency comes from sessionProvider on every
 * get() call, not once at construction.
 */
public final class ProfileServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private ProfileServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServicePointService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static ProfileServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new ProfileServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before being cast to
   * ServicePointService.
   */
  public static ServicePointService provide(NetworkModule instance, Retrofit retrofit) {
    return (ServicePointService) Preconditions.checkNotNullFromProvides(instance.provideVerificationApi(retrofit));
  }
}
