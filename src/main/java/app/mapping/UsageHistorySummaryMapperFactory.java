/*
 * Returns a fresh UsageHistorySummaryMapper per get call and one shared factory from every
 * getInstance call.
 */
package app.mapping;

import javax.inject.Provider;

public final class UsageHistorySummaryMapperFactory implements Provider {
  @Override
  public UsageHistorySummaryMapper get() {
    return newInstance();
  }

  public static UsageHistorySummaryMapperFactory getInstance() {
    return UsageHistorySummaryMapperFactory.Holder.INSTANCE;
  }

  public static UsageHistorySummaryMapper newInstance() {
    return new UsageHistorySummaryMapper();
  }

  /**
   * INSTANCE is made lazily and exactly once, on first access.
   */
  private abstract static class Holder {
    static final UsageHistorySummaryMapperFactory INSTANCE = new UsageHistorySummaryMapperFactory();
  }
}
