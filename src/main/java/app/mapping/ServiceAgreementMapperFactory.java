/*
 * Hands out a new ServiceAgreementMapper per get call; getInstance always returns one shared
 * factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class ServiceAgreementMapperFactory implements Provider {
  @Override
  public ServiceAgreementMapper get() {
    return newInstance();
  }

  public static ServiceAgreementMapperFactory getInstance() {
    return ServiceAgreementMapperFactory.Holder.INSTANCE;
  }

  public static ServiceAgreementMapper newInstance() {
    return new ServiceAgreementMapper();
  }

  /**
   * Class initialization creates INSTANCE lazily and exactly once.
   */
  private abstract static class Holder {
    static final ServiceAgreementMapperFactory INSTANCE = new ServiceAgreementMapperFactory();
  }
}
