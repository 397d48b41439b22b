/*
 * Returns a fresh CharacteristicValueMapper per get call; getInstance always returns the same
 * factory object.
 */
package app.mapping;

import javax.inject.Provider;

public final class CharacteristicValueMapperFactory implements Provider {
  @Override
  public CharacteristicValueMapper get() {
    return newInstance();
  }

  public static CharacteristicValueMapperFactory getInstance() {
    return CharacteristicValueMapperFactory.Holder.INSTANCE;
  }

  public static CharacteristicValueMapper newInstance() {
    return new CharacteristicValueMapper();
  }

  /**
   * Created once, on the first getInstance call, under the JVM's class-initialization lock.
   */
  private abstract static class Holder {
    static final CharacteristicValueMapperFactory INSTANCE = new CharacteristicValueMapperFactory();
  }
}
