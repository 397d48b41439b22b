/*
 * Creates a fresh AlertMapper for each get call and exposes one shared factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class AlertMapperFactory implements Provider {
  @Override
  public AlertMapper get() {
    return newInstance();
  }

  public static AlertMapperFactory getInstance() {
    return AlertMapperFactory.Holder.INSTANCE;
  }

  public static AlertMapper newInstance() {
    return new AlertMapper();
  }

  /**
   * INSTANCE is made lazily, once, on the first getInstance call.
   */
  private abstract static class Holder {
    static final AlertMapperFactory INSTANCE = new AlertMapperFactory();
  }
}
