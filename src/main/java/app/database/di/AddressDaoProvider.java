/*
 * Supplies the address DAO as a ListQueryRpcService. Each get() resolves the database through
 * databaseProvider, then provide obtains the DAO from DaoModule.INSTANCE.addressDao and refuses a
 * null result.
 */
package app.database.di;

import app.dao.ListQueryRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class AddressDaoProvider implements Factory {
  private final Provider databaseProvider;

  private AddressDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListQueryRpcService get() {
    // The database is fetched again on every call, so any reuse of it comes from databaseProvider,
    // not from this factory.
    return provide((KubDatabase) databaseProvider.get());
  }

  public static AddressDaoProvider create(Provider databaseProvider) {
    return new AddressDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static ListQueryRpcService provide(KubDatabase database) {
    return (ListQueryRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.addressDao(database));
  }
}
