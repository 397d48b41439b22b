package app.factory2;

import javax.inject.Provider;

import app.dao.EmptyRpcService;

import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdRepositoryLocal;

public final class CacheFactory implements Provider {
  private final Provider storeProvider;

  private final Provider clientProvider;

  private CacheFactory(Provider storeProvider, Provider clientProvider) {
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NotificationThresholdRepositoryLocal get() {
    // Builds a new local repository on every call. storeProvider must yield an EmptyRpcService and
    // clientProvider a Gateway, or the casts throw.
    return newCache((EmptyRpcService)storeProvider.get(), (Gateway)clientProvider.get());
  }

  public static CacheFactory create(Provider storeProvider, Provider clientProvider) {
    return new CacheFactory(storeProvider, clientProvider);
  }

  public static NotificationThresholdRepositoryLocal newCache(EmptyRpcService store, Gateway client) {
    return new NotificationThresholdRepositoryLocal(store, client);
  }
}
