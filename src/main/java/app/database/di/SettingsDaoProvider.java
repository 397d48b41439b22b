/*
 * Supplies the settings DAO as a ListFilterRpcService. get() resolves the database through
 * databaseProvider, and provide obtains the DAO from DaoModule.INSTANCE.settingsDao and refuses
 * null.
 */
package app.database.di;

import app.dao.ListFilterRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class SettingsDaoProvider implements Factory {
  private final Provider databaseProvider;

  private SettingsDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListFilterRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static SettingsDaoProvider create(Provider databaseProvider) {
    return new SettingsDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static ListFilterRpcService provide(KubDatabase database) {
    // The null check runs before the cast, so a null DAO fails with NullPointerException rather
    // than passing through as null.
    return (ListFilterRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.settingsDao(database));
  }
}
