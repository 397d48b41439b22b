/*
 * Supplies a fresh NotificationTypeMapper per get call; getInstance returns a single shared
 * factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class NotificationTypeMapperFactory implements Provider {
  @Override
  public NotificationTypeMapper get() {
    return newInstance();
  }

  public static NotificationTypeMapperFactory getInstance() {
    return NotificationTypeMapperFactory.Holder.INSTANCE;
  }

  public static NotificationTypeMapper newInstance() {
    return new NotificationTypeMapper();
  }

  /**
   * Holder loading makes INSTANCE lazily and exactly once, on the first getInstance call.
   */
  private abstract static class Holder {
    static final NotificationTypeMapperFactory INSTANCE = new NotificationTypeMapperFactory();
  }
}
