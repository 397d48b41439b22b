/*
 * Supplies BillingAccountMapper2 objects built from six Mapper values; create stores six
 * providers, and get pulls one value from each and passes them to newInstance in order.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class BillingAccountMapper2Factory implements Provider {
  /**
   * The six providers map position for position onto the mapper's six constructor arguments, so
   * swapping two at create time swaps what the mapper receives.
   */
  private final Provider dependency1;

  private final Provider dependency2;

  private final Provider dependency3;

  private final Provider dependency4;

  private final Provider dependency5;

  private final Provider dependency6;

  private BillingAccountMapper2Factory(Provider dependency1, Provider dependency2,
      Provider dependency3, Provider dependency4, Provider dependency5,
      Provider dependency6) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
    this.dependency3 = dependency3;
    this.dependency4 = dependency4;
    this.dependency5 = dependency5;
    this.dependency6 = dependency6;
  }

  @Override
  public BillingAccountMapper2 get() {
    // Providers are asked first to sixth on every call; any value that is not a Mapper stops the
    // build with ClassCastException.
    return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get(), (Mapper) dependency3.get(), (Mapper) dependency4.get(), (Mapper) dependency5.get(), (Mapper) dependency6.get());
  }

  public static BillingAccountMapper2Factory create(Provider dependency1, Provider dependency2,
      Provider dependency3, Provider dependency4, Provider dependency5,
      Provider dependency6) {
    return new BillingAccountMapper2Factory(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6);
  }

  public static BillingAccountMapper2 newInstance(
      Mapper p1,
      Mapper p2,
      Mapper p3,
      Mapper p4,
      Mapper p5,
      Mapper p6) {
    return new BillingAccountMapper2(p1, p2, p3, p4, p5, p6);
  }
}
