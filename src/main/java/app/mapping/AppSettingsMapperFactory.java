/*
 * Supplies AppSettingsMapper objects wrapping one Mapper, taken from the stored provider on each
 * get call or passed to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class AppSettingsMapperFactory implements Provider {
  private final Provider dependency;

  private AppSettingsMapperFactory(Provider dependency) {
    this.dependency = dependency;
  }

  @Override
  public AppSettingsMapper get() {
    // The provider is asked again each time, so whether the Mapper is shared depends on it.
    return newInstance((Mapper) dependency.get());
  }

  public static AppSettingsMapperFactory create(Provider dependency) {
    return new AppSettingsMapperFactory(dependency);
  }

  public static AppSettingsMapper newInstance(Mapper p1) {
    return new AppSettingsMapper(p1);
  }
}
