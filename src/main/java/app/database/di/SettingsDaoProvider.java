package app.database.di;

import app.dao.ListFilterRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for ListFilterRpcService. databaseProvider must return a KubDatabase, since get() casts
 * it unchecked.
 */
public final class SettingsDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private SettingsDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListFilterRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static SettingsDaoProvider create(na.f_2 databaseProvider) {
    return new SettingsDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static ListFilterRpcService provide(KubDatabase database) {
    return (ListFilterRpcService) na.e_2.d(DaoModule.INSTANCE.settingsDao(database));
  }
}
