package app.database.di;

import org.seldenia.customerapp.database.KubDatabase;
import org.seldenia.customerapp.database.dao.OutageDao;

/**
 * Factory for OutageDao. Each get() resolves the database from databaseProvider and delegates to
 * provide.
 */
public final class OutageDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private OutageDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OutageDao get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static OutageDaoProvider create(na.f_2 databaseProvider) {
    return new OutageDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static OutageDao provide(KubDatabase database) {
    return (OutageDao) na.e_2.d(DaoModule.INSTANCE.outageDao(database));
  }
}
