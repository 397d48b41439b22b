/*
 * Gives a new FeatureFlagsMapper for each get call and a single shared factory via getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class FeatureFlagsMapperFactory implements Provider {
  @Override
  public FeatureFlagsMapper get() {
    return newInstance();
  }

  public static FeatureFlagsMapperFactory getInstance() {
    return FeatureFlagsMapperFactory.Holder.INSTANCE;
  }

  public static FeatureFlagsMapper newInstance() {
    return new FeatureFlagsMapper();
  }

  /**
   * Initialized lazily and only once, on first access.
   */
  private abstract static class Holder {
    static final FeatureFlagsMapperFactory INSTANCE = new FeatureFlagsMapperFactory();
  }
}
