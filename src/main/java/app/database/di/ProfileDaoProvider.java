package app.database.di;

import app.dao.ValueRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for ValueRpcService. The database is fetched from databaseProvider each time get() is
 * called.
 */
public final class ProfileDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private ProfileDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ValueRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static ProfileDaoProvider create(na.f_2 databaseProvider) {
    return new ProfileDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static ValueRpcService provide(KubDatabase database) {
    return (ValueRpcService) na.e_2.d(DaoModule.INSTANCE.profileDao(database));
  }
}
