/*
 * Returns a new PhoneMapper per get call; getInstance shares one factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class PhoneMapperFactory implements Provider {
  @Override
  public PhoneMapper get() {
    return newInstance();
  }

  public static PhoneMapperFactory getInstance() {
    return PhoneMapperFactory.Holder.INSTANCE;
  }

  public static PhoneMapper newInstance() {
    return new PhoneMapper();
  }

  /**
   * INSTANCE is created lazily and once, on first use.
   */
  private abstract static class Holder {
    static final PhoneMapperFactory INSTANCE = new PhoneMapperFactory();
  }
}
