/*
 * Builds a ServicePointEntityMapper from two Mappers, each fetched from its own provider whenever
 * get runs; firstProvider feeds the first constructor argument and secondProvider the second, so
 * swapping them swaps the mappers.
 */
package app.providers2;

import app.mapper.Mapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GatewayFactory implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private GatewayFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static GatewayFactory create(Provider firstProvider, Provider secondProvider) {
    return new GatewayFactory(firstProvider, secondProvider);
  }

  public static ServicePointEntityMapper newInstance(Mapper first, Mapper second) {
    return new ServicePointEntityMapper(first, second);
  }

  @Override
  public ServicePointEntityMapper get() {
    // Each call asks both providers again and constructs a new mapper, so no instance is shared
    // between calls.
    return newInstance(
        (Mapper) firstProvider.get(),
        (Mapper) secondProvider.get()
    );
  }
}
