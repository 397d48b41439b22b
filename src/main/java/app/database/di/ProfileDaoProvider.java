/*
 * Provides the profile DAO as a ValueRpcService. Each get() fetches the database from
 * databaseProvider, and provide asks DaoModule.INSTANCE.profileDao for the DAO, throwing on null.
 */
package app.database.di;

import app.dao.ValueRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class ProfileDaoProvider implements Factory {
  private final Provider databaseProvider;

  /**
   * The constructor is private, so instances come only from create. Nothing here checks the
   * provider until get() calls it.
   */
  private ProfileDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ValueRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static ProfileDaoProvider create(Provider databaseProvider) {
    return new ProfileDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static ValueRpcService provide(KubDatabase database) {
    return (ValueRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.profileDao(database));
  }
}
