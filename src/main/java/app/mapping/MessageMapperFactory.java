/*
 * Returns a new MessageMapper per get call and the same factory from every getInstance call.
 */
package app.mapping;

import javax.inject.Provider;

public final class MessageMapperFactory implements Provider {
  @Override
  public MessageMapper get() {
    return newInstance();
  }

  public static MessageMapperFactory getInstance() {
    return MessageMapperFactory.Holder.INSTANCE;
  }

  public static MessageMapper newInstance() {
    return new MessageMapper();
  }

  /**
   * Made lazily, once, by class initialization.
   */
  private abstract static class Holder {
    static final MessageMapperFactory INSTANCE = new MessageMapperFactory();
  }
}
