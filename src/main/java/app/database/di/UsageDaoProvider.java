package app.database.di;

import app.dao.ListNamedRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for ListNamedRpcService. databaseProvider must yield a KubDatabase, or get() throws on
 * the cast.
 */
public final class UsageDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private UsageDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListNamedRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static UsageDaoProvider create(na.f_2 databaseProvider) {
    return new UsageDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static ListNamedRpcService provide(KubDatabase database) {
    return (ListNamedRpcService) na.e_2.d(DaoModule.INSTANCE.usageDao(database));
  }
}
