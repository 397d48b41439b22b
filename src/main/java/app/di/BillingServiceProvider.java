package app.di;

import app.api.service.PersonService;
import fl.w_2;

/**
 * Factory for PersonService. Each get() resolves w_2 from sessionProvider before delegating to
 * provide.
 */
public final class BillingServiceProvider implements na.c_2 {
  private final NetworkModule module;

  private final na.f_2 sessionProvider;

  private BillingServiceProvider(NetworkModule module, na.f_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PersonService get() {
    return provide(module, (w_2) sessionProvider.get());
  }

  public static BillingServiceProvider create(
      NetworkModule module, na.f_2 sessionProvider) {
    return new BillingServiceProvider(module, sessionProvider);
  }

  /**
   * The module result goes through na.e_2.d and is cast to PersonService. A mismatched type throws
   * at this cast.
   */
  public static PersonService provide(NetworkModule instance, w_2 retrofit) {
    return (PersonService) na.e_2.d(instance.provideServiceApi(retrofit));
  }
}
