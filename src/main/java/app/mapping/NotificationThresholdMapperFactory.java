/*
 * Makes a new NotificationThresholdMapper on each get call, while getInstance always hands back
 * one shared factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class NotificationThresholdMapperFactory implements Provider {
  @Override
  public NotificationThresholdMapper get() {
    return newInstance();
  }

  public static NotificationThresholdMapperFactory getInstance() {
    return NotificationThresholdMapperFactory.Holder.INSTANCE;
  }

  public static NotificationThresholdMapper newInstance() {
    return new NotificationThresholdMapper();
  }

  /**
   * The JVM creates INSTANCE once, when getInstance first touches this holder.
   */
  private abstract static class Holder {
    static final NotificationThresholdMapperFactory INSTANCE = new NotificationThresholdMapperFactory();
  }
}
