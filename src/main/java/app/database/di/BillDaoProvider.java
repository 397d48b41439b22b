/*
 * Factory for the bill DAO, typed as SingleRpcService. get() takes a KubDatabase from
 * databaseProvider and passes it to provide, which delegates to DaoModule.INSTANCE.billDao.
 */
package app.database.di;

import app.dao.SingleRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class BillDaoProvider implements Factory {
  private final Provider databaseProvider;

  private BillDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SingleRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static BillDaoProvider create(Provider databaseProvider) {
    // The constructor is private, so this is the only way to obtain an instance. The provider is
    // stored as given and only read later in get().
    return new BillDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static SingleRpcService provide(KubDatabase database) {
    return (SingleRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.billDao(database));
  }
}
