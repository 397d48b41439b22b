/*
 * Creates a new UnavailableDatesMapper for every get call; getInstance returns a single shared
 * factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class UnavailableDatesMapperFactory implements Provider {
  @Override
  public UnavailableDatesMapper get() {
    return newInstance();
  }

  public static UnavailableDatesMapperFactory getInstance() {
    return UnavailableDatesMapperFactory.Holder.INSTANCE;
  }

  public static UnavailableDatesMapper newInstance() {
    return new UnavailableDatesMapper();
  }

  /**
   * The JVM builds INSTANCE once, when getInstance first reads it.
   */
  private abstract static class Holder {
    static final UnavailableDatesMapperFactory INSTANCE = new UnavailableDatesMapperFactory();
  }
}
