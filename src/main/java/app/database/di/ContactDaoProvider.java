package app.database.di;

import app.dao.KeyRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for KeyRpcService. The database is looked up lazily through databaseProvider on every
 * get().
 */
public final class ContactDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private ContactDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public KeyRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static ContactDaoProvider create(na.f_2 databaseProvider) {
    return new ContactDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static KeyRpcService provide(KubDatabase database) {
    return (KeyRpcService) na.e_2.d(DaoModule.INSTANCE.contactDao(database));
  }
}
