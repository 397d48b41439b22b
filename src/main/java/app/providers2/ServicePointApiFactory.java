package app.providers2;

import app.api.service.ServicePointService;

import org.seldenia.customerapp.repository.repositories.servicepoint.ServicePointRepositoryApi;

public final class ServicePointApiFactory implements na.c_2 {
  private final na.f_2 paramsProvider;

  private final na.f_2 cacheProvider;

  private ServicePointApiFactory(na.f_2 paramsProvider, na.f_2 cacheProvider) {
    this.paramsProvider = paramsProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Keeps both providers unresolved; their order must match the constructor, service first, mapper
   * second.
   */
  public static ServicePointApiFactory create(na.f_2 paramsProvider,
                                              na.f_2 cacheProvider) {
    return new ServicePointApiFactory(paramsProvider, cacheProvider);
  }

  /**
   * Direct construction path taking resolved instances instead of providers.
   */
  public static ServicePointRepositoryApi newInstance(ServicePointService service, ServicePointResponseListMapper mapper) {
    return new ServicePointRepositoryApi(service, mapper);
  }

  @Override
  public ServicePointRepositoryApi get() {
    // Each call resolves both providers again and returns a fresh repository api; the casts fail
    // if either provider yields the wrong type.
    return newInstance(
        (ServicePointService) paramsProvider.get(),
        (ServicePointResponseListMapper) cacheProvider.get()
    );
  }
}
