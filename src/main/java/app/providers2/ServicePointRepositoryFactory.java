/*
 * Assembles a ServicePointRepositoryImpl from an AccountSession and the API-backed and local
 * repositories that ServicePointApiFactory and ServicePointLocalFactory build. Each get call pulls
 * all three from their providers and constructs a new instance, so the order of create's
 * arguments, session then api then local, has to match the casts in get.
 */
package app.providers2;

import app.account.session.AccountSession;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.seldenia.customerapp.repository.repositories.servicepoint.ServicePointRepositoryApi;
import org.seldenia.customerapp.repository.repositories.servicepoint.ServicePointRepositoryImpl;
import org.seldenia.customerapp.repository.repositories.servicepoint.ServicePointRepositoryLocal;

public final class ServicePointRepositoryFactory implements Factory {
  /**
   * Supplies the AccountSession, not a client type; get casts its result accordingly.
   */
  private final Provider clientProvider;

  private final Provider apiProvider;

  private final Provider localProvider;

  private ServicePointRepositoryFactory(Provider clientProvider,
                                        Provider apiProvider, Provider localProvider) {
    this.clientProvider = clientProvider;
    this.apiProvider = apiProvider;
    this.localProvider = localProvider;
  }

  public static ServicePointRepositoryFactory create(Provider clientProvider,
                                                     Provider apiProvider,
                                                     Provider localProvider) {
    return new ServicePointRepositoryFactory(clientProvider, apiProvider, localProvider);
  }

  public static ServicePointRepositoryImpl newInstance(AccountSession accountSession, ServicePointRepositoryApi api, ServicePointRepositoryLocal local) {
    return new ServicePointRepositoryImpl(accountSession, api, local);
  }

  @Override
  public ServicePointRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the session provider is queried first, then
    // api, then local, before the constructor runs.
    return newInstance(
        (AccountSession) clientProvider.get(),
        (ServicePointRepositoryApi) apiProvider.get(),
        (ServicePointRepositoryLocal) localProvider.get()
    );
  }
}
