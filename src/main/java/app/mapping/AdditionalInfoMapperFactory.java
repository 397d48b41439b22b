/*
 * Hands out a new AdditionalInfoMapper on each get call and one shared factory through
 * getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class AdditionalInfoMapperFactory implements Provider {
  @Override
  public AdditionalInfoMapper get() {
    return newInstance();
  }

  public static AdditionalInfoMapperFactory getInstance() {
    return AdditionalInfoMapperFactory.Holder.INSTANCE;
  }

  public static AdditionalInfoMapper newInstance() {
    return new AdditionalInfoMapper();
  }

  /**
   * Loaded on first use, so INSTANCE is created lazily and only once.
   */
  private abstract static class Holder {
    static final AdditionalInfoMapperFactory INSTANCE = new AdditionalInfoMapperFactory();
  }
}
