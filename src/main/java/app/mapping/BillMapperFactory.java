/*
 * Returns a fresh BillMapper per get call and one shared factory from getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class BillMapperFactory implements Provider {
  @Override
  public BillMapper get() {
    return newInstance();
  }

  public static BillMapperFactory getInstance() {
    return BillMapperFactory.Holder.INSTANCE;
  }

  public static BillMapper newInstance() {
    return new BillMapper();
  }

  /**
   * JVM class initialization creates INSTANCE once, on first use.
   */
  private abstract static class Holder {
    static final BillMapperFactory INSTANCE = new BillMapperFactory();
  }
}
