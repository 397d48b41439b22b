/*
 * Builds a ServicePointResponseListMapper from a Mapper pulled from the held provider each time
 * get is called.
 */
package app.providers2;

import app.mapper.Mapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheFactory implements Factory {
  private final Provider provider;

  private CacheFactory(Provider provider) {
    this.provider = provider;
  }

  public static CacheFactory create(Provider provider) {
    return new CacheFactory(provider);
  }

  public static ServicePointResponseListMapper newInstance(
      Mapper listServicePointResponseListMapper
  ) {
    return new ServicePointResponseListMapper(listServicePointResponseListMapper);
  }

  @Override
  public ServicePointResponseListMapper get() {
    // Casting the raw provider result throws ClassCastException if it is not a Mapper.
    return newInstance((Mapper) provider.get());
  }
}
