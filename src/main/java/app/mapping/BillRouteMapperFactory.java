/*
 * Produces a new BillRouteMapper on each get call; getInstance hands back a single shared factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class BillRouteMapperFactory implements Provider {
  @Override
  public BillRouteMapper get() {
    return newInstance();
  }

  public static BillRouteMapperFactory getInstance() {
    return BillRouteMapperFactory.Holder.INSTANCE;
  }

  public static BillRouteMapper newInstance() {
    return new BillRouteMapper();
  }

  /**
   * Built lazily and once, when getInstance first runs.
   */
  private abstract static class Holder {
    static final BillRouteMapperFactory INSTANCE = new BillRouteMapperFactory();
  }
}
