/*
 * Creates a new ConsumptionMapper for each get call and keeps one shared factory for getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class ConsumptionMapperFactory implements Provider {
  @Override
  public ConsumptionMapper get() {
    return newInstance();
  }

  public static ConsumptionMapperFactory getInstance() {
    return ConsumptionMapperFactory.Holder.INSTANCE;
  }

  public static ConsumptionMapper newInstance() {
    return new ConsumptionMapper();
  }

  /**
   * Initialized lazily and once, on first access.
   */
  private abstract static class Holder {
    static final ConsumptionMapperFactory INSTANCE = new ConsumptionMapperFactory();
  }
}
