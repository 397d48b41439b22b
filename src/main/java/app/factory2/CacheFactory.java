package app.factory2;

import inject.Provider;
import inject.ProviderSlot;

import app.dao.EmptyRpcService;

public final class CacheFactory implements Provider {
  private final ProviderSlot storeProvider;

  private final ProviderSlot clientProvider;

  private CacheFactory(ProviderSlot storeProvider, ProviderSlot clientProvider) {
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Cache get() {
    // Builds a new Cache on every call. storeProvider must yield an EmptyRpcService and
    // clientProvider a Gateway, or the casts throw.
    return newCache((EmptyRpcService)storeProvider.get(), (Gateway)clientProvider.get());
  }

  public static CacheFactory create(ProviderSlot storeProvider, ProviderSlot clientProvider) {
    return new CacheFactory(storeProvider, clientProvider);
  }

  public static Cache newCache(EmptyRpcService store, Gateway client) {
    return new Cache(store, client);
  }
}
