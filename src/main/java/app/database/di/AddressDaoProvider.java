package app.database.di;

import app.dao.ListQueryRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for ListQueryRpcService. databaseProvider must yield a KubDatabase, or get() throws on
 * the cast.
 */
public final class AddressDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private AddressDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListQueryRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static AddressDaoProvider create(na.f_2 databaseProvider) {
    return new AddressDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static ListQueryRpcService provide(KubDatabase database) {
    return (ListQueryRpcService) na.e_2.d(DaoModule.INSTANCE.addressDao(database));
  }
}
