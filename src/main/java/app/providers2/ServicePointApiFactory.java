/*
 * Builds a ServicePointRepositoryApi from a ServicePointService and a
 * ServicePointResponseListMapper, the type CacheFactory produces, fetching both from providers on
 * each get call and passing them in that order to the constructor.
 */
package app.providers2;

import app.api.service.ServicePointService;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.seldenia.customerapp.repository.repositories.servicepoint.ServicePointRepositoryApi;

public final class ServicePointApiFactory implements Factory {
  /**
   * Despite its name, this provider must supply the ServicePointService; get casts its result to
   * that type.
   */
  private final Provider paramsProvider;

  /**
   * Must supply a ServicePointResponseListMapper, the second constructor argument.
   */
  private final Provider cacheProvider;

  private ServicePointApiFactory(Provider paramsProvider, Provider cacheProvider) {
    this.paramsProvider = paramsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ServicePointApiFactory create(Provider paramsProvider,
                                              Provider cacheProvider) {
    return new ServicePointApiFactory(paramsProvider, cacheProvider);
  }

  public static ServicePointRepositoryApi newInstance(ServicePointService service, ServicePointResponseListMapper mapper) {
    return new ServicePointRepositoryApi(service, mapper);
  }

  @Override
  public ServicePointRepositoryApi get() {
    return newInstance(
        (ServicePointService) paramsProvider.get(),
        (ServicePointResponseListMapper) cacheProvider.get()
    );
  }
}
