/*
 * Builds a new CharacteristicMapper on every get call and shares one factory through getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class CharacteristicMapperFactory implements Provider {
  @Override
  public CharacteristicMapper get() {
    return newInstance();
  }

  public static CharacteristicMapperFactory getInstance() {
    return CharacteristicMapperFactory.Holder.INSTANCE;
  }

  public static CharacteristicMapper newInstance() {
    return new CharacteristicMapper();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, lazily and once.
   */
  private abstract static class Holder {
    static final CharacteristicMapperFactory INSTANCE = new CharacteristicMapperFactory();
  }
}
