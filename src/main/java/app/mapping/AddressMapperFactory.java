/*
 * Returns a new AddressMapper per get call; getInstance shares a single factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class AddressMapperFactory implements Provider {
  @Override
  public AddressMapper get() {
    return newInstance();
  }

  public static AddressMapperFactory getInstance() {
    return AddressMapperFactory.Holder.INSTANCE;
  }

  public static AddressMapper newInstance() {
    return new AddressMapper();
  }

  /**
   * The JVM builds INSTANCE once, when this class is first touched.
   */
  private abstract static class Holder {
    static final AddressMapperFactory INSTANCE = new AddressMapperFactory();
  }
}
