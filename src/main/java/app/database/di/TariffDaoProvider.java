package app.database.di;

import app.dao.ListRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for ListRpcService. Each get() resolves the database from databaseProvider and delegates
 * to provide.
 */
public final class TariffDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private TariffDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static TariffDaoProvider create(na.f_2 databaseProvider) {
    return new TariffDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static ListRpcService provide(KubDatabase database) {
    return (ListRpcService) na.e_2.d(DaoModule.INSTANCE.tariffDao(database));
  }
}
