/*
 * Supplies AccountMapper objects built from two Mapper values, read from the stored providers on
 * each get call or passed directly to newInstance.
 */
package app.mapping;

import javax.inject.Provider;
import app.mapper.Mapper;

public final class AccountMapperFactory implements Provider {
  private final Provider dependency1;

  private final Provider dependency2;

  private AccountMapperFactory(Provider dependency1, Provider dependency2) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
  }

  @Override
  public AccountMapper get() {
    // Both providers are asked again on every call, first then second; a value that is not a
    // Mapper fails the cast.
    return newInstance((Mapper) dependency1.get(), (Mapper) dependency2.get());
  }

  public static AccountMapperFactory create(Provider dependency1, Provider dependency2) {
    return new AccountMapperFactory(dependency1, dependency2);
  }

  public static AccountMapper newInstance(
      Mapper p1, Mapper p2) {
    return new AccountMapper(p1, p2);
  }
}
