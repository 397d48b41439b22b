/*
 * Yields the contact DAO as a KeyRpcService. It pulls the database from databaseProvider on each
 * get() and delegates to DaoModule.INSTANCE.contactDao through the static provide.
 */
package app.database.di;

import app.dao.KeyRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class ContactDaoProvider implements Factory {
  private final Provider databaseProvider;

  private ContactDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public KeyRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static ContactDaoProvider create(Provider databaseProvider) {
    return new ContactDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static KeyRpcService provide(KubDatabase database) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so this
    // method does not return null.
    return (KeyRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.contactDao(database));
  }
}
