/*
 * Supplies StartApplicationMapper objects from four Mapper values; create stores four providers,
 * and each get call reads one value from each and passes them on to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class StartApplicationMapperFactory implements Provider {
  /**
   * dependency1 through dependency4 line up with the first through fourth constructor arguments,
   * so create must receive them in that order.
   */
  private final Provider dependency1;

  private final Provider dependency2;

  private final Provider dependency3;

  private final Provider dependency4;

  private StartApplicationMapperFactory(Provider dependency1, Provider dependency2,
      Provider dependency3, Provider dependency4) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
    this.dependency3 = dependency3;
    this.dependency4 = dependency4;
  }

  @Override
  public StartApplicationMapper get() {
    // Providers are asked in order on every call; a value that is not a Mapper fails with
    // ClassCastException.
    return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get(), (Mapper) dependency3.get(), (Mapper) dependency4.get());
  }

  public static StartApplicationMapperFactory create(Provider dependency1, Provider dependency2,
      Provider dependency3, Provider dependency4) {
    return new StartApplicationMapperFactory(dependency1, dependency2, dependency3, dependency4);
  }

  public static StartApplicationMapper newInstance(
      Mapper p1,
      Mapper p2,
      Mapper p3, Mapper p4) {
    return new StartApplicationMapper(p1, p2, p3, p4);
  }
}
