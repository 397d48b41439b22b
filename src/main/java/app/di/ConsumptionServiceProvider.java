package app.di;

import app.api.service.PremiseService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for PremiseService. The Retrofit dependency is looked up lazily on each get() rather than
 * held by this object.
 */
public final class ConsumptionServiceProvider implements Factory {
  private final NetworkModule module;

  private final Provider sessionProvider;

  private ConsumptionServiceProvider(NetworkModule module, Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PremiseService get() {
    return provide(module, (Retrofit) sessionProvider.get());
  }

  public static ConsumptionServiceProvider create(
      NetworkModule module, Provider sessionProvider) {
    return new ConsumptionServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before the cast to
   * PremiseService.
   */
  public static PremiseService provide(NetworkModule instance, Retrofit retrofit) {
    return (PremiseService) Preconditions.checkNotNullFromProvides(instance.provideSurveyApi(retrofit));
  }
}
