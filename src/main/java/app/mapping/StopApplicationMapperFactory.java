/*
 * Supplies StopApplicationMapper objects wrapping one Mapper, read from the provider stored by
 * create on each get call or passed directly to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class StopApplicationMapperFactory implements Provider {
  private final Provider dependency;

  private StopApplicationMapperFactory(Provider dependency) {
    this.dependency = dependency;
  }

  @Override
  public StopApplicationMapper get() {
    // The provider is queried again each time.
    return newInstance((Mapper) dependency.get());
  }

  public static StopApplicationMapperFactory create(Provider dependency) {
    return new StopApplicationMapperFactory(dependency);
  }

  public static StopApplicationMapper newInstance(
      Mapper p1) {
    return new StopApplicationMapper(p1);
  }
}
