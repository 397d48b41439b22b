package app.di;

import app.api.service.PersonService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for PersonService. Each get() resolves Retrofit from sessionProvider before delegating to
 * provide.
 */
public final class BillingServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private BillingServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PersonService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static BillingServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new BillingServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides and is cast to
   * PersonService. A mismatched type throws at this cast.
   */
  public static PersonService provide(NetworkModule instance, Retrofit retrofit) {
    return (PersonService) Preconditions.checkNotNullFromProvides(instance.provideServiceApi(retrofit));
  }
}
