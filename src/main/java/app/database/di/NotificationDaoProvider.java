/*
 * Supplies the notification DAO as a MultiRpcService. On each get() the database comes from
 * databaseProvider, and provide obtains the DAO from DaoModule.INSTANCE.notificationDao, throwing
 * if it is null.
 */
package app.database.di;

import app.dao.MultiRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class NotificationDaoProvider implements Factory {
  /**
   * This provider is read on every get(), never at construction, so it may be set up before the
   * database itself exists.
   */
  private final Provider databaseProvider;

  private NotificationDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MultiRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static NotificationDaoProvider create(Provider databaseProvider) {
    return new NotificationDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static MultiRpcService provide(KubDatabase database) {
    return (MultiRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.notificationDao(database));
  }
}
