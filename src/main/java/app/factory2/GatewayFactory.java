/*
 * Builds a new Gateway on every get call from the Mapper its provider yields. The cast throws
 * ClassCastException if the provider yields anything else.
 */
package app.factory2;

import javax.inject.Provider;

import app.mapper.Mapper;

public final class GatewayFactory implements Provider {
  private final Provider provider;

  private GatewayFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Gateway get() {
    return newGateway((Mapper)provider.get());
  }

  public static GatewayFactory create(Provider provider) {
    return new GatewayFactory(provider);
  }

  public static Gateway newGateway(Mapper responseMapper) {
    return new Gateway(responseMapper);
  }
}
