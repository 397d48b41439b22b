package app.database.di;

import app.dao.ObjectRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for ObjectRpcService. The database is resolved lazily through databaseProvider on every
 * get().
 */
public final class ReadingDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private ReadingDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ObjectRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static ReadingDaoProvider create(na.f_2 databaseProvider) {
    return new ReadingDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static ObjectRpcService provide(KubDatabase database) {
    return (ObjectRpcService) na.e_2.d(DaoModule.INSTANCE.readingDao(database));
  }
}
