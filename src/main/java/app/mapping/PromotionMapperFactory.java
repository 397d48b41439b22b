/*
 * Makes a fresh PromotionMapper on each get call and shares a single factory through getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class PromotionMapperFactory implements Provider {
  @Override
  public PromotionMapper get() {
    return newInstance();
  }

  public static PromotionMapperFactory getInstance() {
    return PromotionMapperFactory.Holder.INSTANCE;
  }

  public static PromotionMapper newInstance() {
    return new PromotionMapper();
  }

  /**
   * Built once, the first time getInstance runs.
   */
  private abstract static class Holder {
    static final PromotionMapperFactory INSTANCE = new PromotionMapperFactory();
  }
}
