/*
 * Provides the tariff DAO as a ListRpcService. Each get() fetches a KubDatabase from
 * databaseProvider, and provide delegates to DaoModule.INSTANCE.tariffDao.
 */
package app.database.di;

import app.dao.ListRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class TariffDaoProvider implements Factory {
  private final Provider databaseProvider;

  private TariffDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListRpcService get() {
    // The cast assumes databaseProvider yields a KubDatabase; any other type throws
    // ClassCastException here.
    return provide((KubDatabase) databaseProvider.get());
  }

  public static TariffDaoProvider create(Provider databaseProvider) {
    return new TariffDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static ListRpcService provide(KubDatabase database) {
    return (ListRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.tariffDao(database));
  }
}
