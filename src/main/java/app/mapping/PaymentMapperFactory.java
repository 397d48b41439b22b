/*
 * Supplies PaymentMapper objects wrapping one Mapper, from the stored provider on each get call or
 * passed directly to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class PaymentMapperFactory implements Provider {
  private final Provider dependency;

  private PaymentMapperFactory(Provider dependency) {
    this.dependency = dependency;
  }

  @Override
  public PaymentMapper get() {
    // A value that is not a Mapper fails the cast with ClassCastException.
    return newInstance((Mapper) dependency.get());
  }

  public static PaymentMapperFactory create(Provider dependency) {
    return new PaymentMapperFactory(dependency);
  }

  public static PaymentMapper newInstance(Mapper p1) {
    return new PaymentMapper(p1);
  }
}
