/*
 * Provides the meter DAO as a MarkerRpcService. get() resolves the database from databaseProvider,
 * and the static provide fetches the DAO from DaoModule.INSTANCE.meterDao and null-checks it.
 */
package app.database.di;

import app.dao.MarkerRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class MeterDaoProvider implements Factory {
  private final Provider databaseProvider;

  private MeterDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MarkerRpcService get() {
    // provide can also be called directly with a ready KubDatabase. get() only adds the provider
    // lookup and the cast in front of it.
    return provide((KubDatabase) databaseProvider.get());
  }

  public static MeterDaoProvider create(Provider databaseProvider) {
    return new MeterDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static MarkerRpcService provide(KubDatabase database) {
    return (MarkerRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.meterDao(database));
  }
}
