/*
 * Builds a new PaymentMethodMapper for every get call and keeps one shared factory for
 * getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class PaymentMethodMapperFactory implements Provider {
  @Override
  public PaymentMethodMapper get() {
    return newInstance();
  }

  public static PaymentMethodMapperFactory getInstance() {
    return PaymentMethodMapperFactory.Holder.INSTANCE;
  }

  public static PaymentMethodMapper newInstance() {
    return new PaymentMethodMapper();
  }

  /**
   * Initialized once, lazily, when first accessed.
   */
  private abstract static class Holder {
    static final PaymentMethodMapperFactory INSTANCE = new PaymentMethodMapperFactory();
  }
}
