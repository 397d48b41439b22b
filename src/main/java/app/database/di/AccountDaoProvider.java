/*
 * Builds the account DAO for injection. get() pulls a KubDatabase from the held provider on each
 * call and passes it to the static provide, which asks DaoModule.INSTANCE for the DAO. No instance
 * is cached here.
 */
package app.database.di;

import app.dao.NamedRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class AccountDaoProvider implements Factory {
  /**
   * This is a raw Provider, so get() has to cast its value, and anything other than a KubDatabase
   * throws ClassCastException there.
   */
  private final Provider databaseProvider;

  private AccountDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NamedRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static AccountDaoProvider create(Provider databaseProvider) {
    return new AccountDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static NamedRpcService provide(KubDatabase database) {
    return (NamedRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.accountDao(database));
  }
}
