/*
 * Builds a new EstimatedUsageMapper on each get call; getInstance returns the one shared factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class EstimatedUsageMapperFactory implements Provider {
  @Override
  public EstimatedUsageMapper get() {
    return newInstance();
  }

  public static EstimatedUsageMapperFactory getInstance() {
    return EstimatedUsageMapperFactory.Holder.INSTANCE;
  }

  public static EstimatedUsageMapper newInstance() {
    return new EstimatedUsageMapper();
  }

  /**
   * The JVM creates INSTANCE once, when getInstance first reads it.
   */
  private abstract static class Holder {
    static final EstimatedUsageMapperFactory INSTANCE = new EstimatedUsageMapperFactory();
  }
}
