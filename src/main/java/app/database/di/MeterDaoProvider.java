package app.database.di;

import app.dao.MarkerRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for MarkerRpcService. databaseProvider must return a KubDatabase, since get() casts it
 * unchecked.
 */
public final class MeterDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private MeterDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MarkerRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static MeterDaoProvider create(na.f_2 databaseProvider) {
    return new MeterDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static MarkerRpcService provide(KubDatabase database) {
    return (MarkerRpcService) na.e_2.d(DaoModule.INSTANCE.meterDao(database));
  }
}
