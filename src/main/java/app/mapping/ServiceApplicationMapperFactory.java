package app.mapping;

import di.Provider;
import di.ProviderSlot;
import mapper.Mapper;

public final class ServiceApplicationMapperFactory implements Provider {
  private final ProviderSlot dependency1;

  private final ProviderSlot dependency2;

  private ServiceApplicationMapperFactory(ProviderSlot dependency1, ProviderSlot dependency2) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
  }

  @Override
  public ServiceApplicationMapper get() {
    // Both slots are read on every call, in order; each value must be a Mapper or the cast throws.
    return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get());
  }

  /**
   * Keeps the slots themselves, so their values are resolved lazily in get, once per call.
   */
  public static ServiceApplicationMapperFactory create(ProviderSlot dependency1, ProviderSlot dependency2) {
    return new ServiceApplicationMapperFactory(dependency1, dependency2);
  }

  public static ServiceApplicationMapper newInstance(
      Mapper p1,
      Mapper p2) {
    return new ServiceApplicationMapper(p1, p2);
  }
}
