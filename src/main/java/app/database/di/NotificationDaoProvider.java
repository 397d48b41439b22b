package app.database.di;

import app.dao.MultiRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for MultiRpcService. The database is fetched from databaseProvider each time get() runs.
 */
public final class NotificationDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private NotificationDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MultiRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static NotificationDaoProvider create(na.f_2 databaseProvider) {
    return new NotificationDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static MultiRpcService provide(KubDatabase database) {
    return (MultiRpcService) na.e_2.d(DaoModule.INSTANCE.notificationDao(database));
  }
}
