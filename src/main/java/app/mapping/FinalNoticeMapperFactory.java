/*
 * Creates a fresh FinalNoticeMapper on every get call; getInstance returns one shared factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class FinalNoticeMapperFactory implements Provider {
  @Override
  public FinalNoticeMapper get() {
    return newInstance();
  }

  public static FinalNoticeMapperFactory getInstance() {
    return FinalNoticeMapperFactory.Holder.INSTANCE;
  }

  public static FinalNoticeMapper newInstance() {
    return new FinalNoticeMapper();
  }

  /**
   * INSTANCE is built once, the first time this holder is loaded.
   */
  private abstract static class Holder {
    static final FinalNoticeMapperFactory INSTANCE = new FinalNoticeMapperFactory();
  }
}
