/*
 * Supplies PremiseMapper objects wrapping one Mapper, pulled from the stored provider on each get
 * call or passed straight to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class PremiseMapperFactory implements Provider {
  private final Provider dependency;

  private PremiseMapperFactory(Provider dependency) {
    this.dependency = dependency;
  }

  @Override
  public PremiseMapper get() {
    // The provider is asked again on every call.
    return newInstance((Mapper) dependency.get());
  }

  public static PremiseMapperFactory create(Provider dependency) {
    return new PremiseMapperFactory(dependency);
  }

  public static PremiseMapper newInstance(
      Mapper p1) {
    return new PremiseMapper(p1);
  }
}
