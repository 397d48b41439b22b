package app.database.di;

import app.dao.SingleRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for SingleRpcService. The database is resolved on each get() and passed to the static
 * provide method.
 */
public final class BillDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private BillDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SingleRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static BillDaoProvider create(na.f_2 databaseProvider) {
    return new BillDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static SingleRpcService provide(KubDatabase database) {
    return (SingleRpcService) na.e_2.d(DaoModule.INSTANCE.billDao(database));
  }
}
