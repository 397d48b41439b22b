/*
 * Supplies PersonMapper2 objects from two Mapper values, read from the providers held since create
 * on each get call or handed to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class PersonMapper2Factory implements Provider {
  private final Provider dependency1;

  private final Provider dependency2;

  private PersonMapper2Factory(Provider dependency1, Provider dependency2) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
  }

  @Override
  public PersonMapper2 get() {
    // dependency1 feeds the first argument and dependency2 the second; both are asked anew on each
    // call.
    return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get());
  }

  public static PersonMapper2Factory create(Provider dependency1, Provider dependency2) {
    return new PersonMapper2Factory(dependency1, dependency2);
  }

  public static PersonMapper2 newInstance(Mapper p1,
      Mapper p2) {
    return new PersonMapper2(p1, p2);
  }
}
