package app.providers2;

import mapper.Mapper;

public final class CacheFactory implements na.c_2 {
  private final na.f_2 provider;

  private CacheFactory(na.f_2 provider) {
    this.provider = provider;
  }

  /**
   * Stores the provider only; nothing is resolved until get is called.
   */
  public static CacheFactory create(na.f_2 provider) {
    return new CacheFactory(provider);
  }

  /**
   * Builds the mapper directly from an already resolved Mapper, bypassing any provider.
   */
  public static ServicePointResponseListMapper newInstance(
      Mapper listServicePointResponseListMapper
  ) {
    return new ServicePointResponseListMapper(listServicePointResponseListMapper);
  }

  @Override
  public ServicePointResponseListMapper get() {
    // Resolves the provider on every call, so each get builds a new mapper; the cast fails if the
    // provider yields another type.
    return newInstance((Mapper) provider.get());
  }
}
