/*
 * Supplies ServiceApplicationMapper objects from two Mapper values, read on each get call from the
 * providers stored by create, or given directly to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class ServiceApplicationMapperFactory implements Provider {
  private final Provider dependency1;

  private final Provider dependency2;

  private ServiceApplicationMapperFactory(Provider dependency1, Provider dependency2) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
  }

  @Override
  public ServiceApplicationMapper get() {
    // Asks dependency1 then dependency2 every time; a value that is not a Mapper stops the build
    // with ClassCastException.
    return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get());
  }

  public static ServiceApplicationMapperFactory create(Provider dependency1, Provider dependency2) {
    return new ServiceApplicationMapperFactory(dependency1, dependency2);
  }

  public static ServiceApplicationMapper newInstance(
      Mapper p1,
      Mapper p2) {
    return new ServiceApplicationMapper(p1, p2);
  }
}
