/*
 * Builds a ServicePointRepositoryLocal from a ListRpcService and a ServicePointEntityMapper, the
 * type GatewayFactory produces, both taken from providers each time get is called.
 */
package app.providers2;

import app.dao.ListRpcService;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.seldenia.customerapp.repository.repositories.servicepoint.ServicePointRepositoryLocal;

public final class ServicePointLocalFactory implements Factory {
  /**
   * Must supply the ListRpcService passed as the first constructor argument.
   */
  private final Provider dbProvider;

  /**
   * Must supply a ServicePointEntityMapper; any other type makes the cast in get throw
   * ClassCastException.
   */
  private final Provider gatewayProvider;

  private ServicePointLocalFactory(Provider dbProvider, Provider gatewayProvider) {
    this.dbProvider = dbProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static ServicePointLocalFactory create(Provider dbProvider, Provider gatewayProvider) {
    return new ServicePointLocalFactory(dbProvider, gatewayProvider);
  }

  public static ServicePointRepositoryLocal newInstance(ListRpcService dao, ServicePointEntityMapper gateway) {
    return new ServicePointRepositoryLocal(dao, gateway);
  }

  @Override
  public ServicePointRepositoryLocal get() {
    return newInstance(
        (ListRpcService) dbProvider.get(),
        (ServicePointEntityMapper) gatewayProvider.get()
    );
  }
}
