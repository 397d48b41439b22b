/*
 * Returns a new CustomerMapper from every get call and one shared factory from getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class CustomerMapperFactory implements Provider {
  @Override
  public CustomerMapper get() {
    return newInstance();
  }

  public static CustomerMapperFactory getInstance() {
    return CustomerMapperFactory.Holder.INSTANCE;
  }

  public static CustomerMapper newInstance() {
    return new CustomerMapper();
  }

  /**
   * INSTANCE is made once, lazily, by class initialization.
   */
  private abstract static class Holder {
    static final CustomerMapperFactory INSTANCE = new CustomerMapperFactory();
  }
}
