/*
 * Builds SessionMapper objects from two Mapper values, fetched from the stored providers on each
 * get call or passed directly to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class SessionMapperFactory implements Provider {
  private final Provider dependency1;

  private final Provider dependency2;

  private SessionMapperFactory(Provider dependency1, Provider dependency2) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
  }

  @Override
  public SessionMapper get() {
    // dependency1 supplies the first argument and dependency2 the second; both are queried again
    // on every call.
    return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get());
  }

  public static SessionMapperFactory create(Provider dependency1, Provider dependency2) {
    return new SessionMapperFactory(dependency1, dependency2);
  }

  public static SessionMapper newInstance(Mapper p1, Mapper p2) {
    return new SessionMapper(p1, p2);
  }
}
