/*
 * Supplies ServicePointMapper objects wrapping one Mapper, taken from the provider stored by
 * create on each get call or passed to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class ServicePointMapperFactory implements Provider {
  private final Provider dependency;

  private ServicePointMapperFactory(Provider dependency) {
    this.dependency = dependency;
  }

  @Override
  public ServicePointMapper get() {
    // The provider is asked anew each call; a value that is not a Mapper fails the cast.
    return newInstance((Mapper) dependency.get());
  }

  public static ServicePointMapperFactory create(Provider dependency) {
    return new ServicePointMapperFactory(dependency);
  }

  public static ServicePointMapper newInstance(Mapper p1) {
    return new ServicePointMapper(p1);
  }
}
