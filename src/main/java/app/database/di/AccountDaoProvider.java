package app.database.di;

import app.dao.NamedRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for NamedRpcService. The database is fetched from databaseProvider on every get() call.
 */
public final class AccountDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private AccountDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NamedRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static AccountDaoProvider create(na.f_2 databaseProvider) {
    return new AccountDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static NamedRpcService provide(KubDatabase database) {
    return (NamedRpcService) na.e_2.d(DaoModule.INSTANCE.accountDao(database));
  }
}
