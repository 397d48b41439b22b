package app.factory2;

import inject.Provider;
import inject.ProviderSlot;

import mapping.Mapper;

public final class GatewayFactory implements Provider {
  private final ProviderSlot provider;

  private GatewayFactory(ProviderSlot provider) {
    this.provider = provider;
  }

  @Override
  public Gateway get() {
    // Builds a new Gateway on every call. The slot must hold a Mapper, or the cast throws.
    return newGateway((Mapper)provider.get());
  }

  public static GatewayFactory create(ProviderSlot provider) {
    return new GatewayFactory(provider);
  }

  public static Gateway newGateway(Mapper responseMapper) {
    return new Gateway(responseMapper);
  }
}
