/*
 * Supplies the usage DAO as a ListNamedRpcService. get() resolves the database from
 * databaseProvider, and provide obtains the DAO from DaoModule.INSTANCE.usageDao, throwing if it
 * is null.
 */
package app.database.di;

import app.dao.ListNamedRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class UsageDaoProvider implements Factory {
  private final Provider databaseProvider;

  private UsageDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListNamedRpcService get() {
    // The database lookup is repeated on every call. This factory keeps neither the database nor
    // the DAO between calls.
    return provide((KubDatabase) databaseProvider.get());
  }

  public static UsageDaoProvider create(Provider databaseProvider) {
    return new UsageDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static ListNamedRpcService provide(KubDatabase database) {
    return (ListNamedRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.usageDao(database));
  }
}
