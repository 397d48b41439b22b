/*
 * Supplies the reading DAO as an ObjectRpcService. get() resolves a KubDatabase from its provider,
 * and provide passes it to DaoModule.INSTANCE.readingDao and null-checks the result.
 */
package app.database.di;

import app.dao.ObjectRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class ReadingDaoProvider implements Factory {
  private final Provider databaseProvider;

  private ReadingDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ObjectRpcService get() {
    // A new lookup happens on each call. If databaseProvider returns a different database, the
    // next DAO is built from that one.
    return provide((KubDatabase) databaseProvider.get());
  }

  public static ReadingDaoProvider create(Provider databaseProvider) {
    return new ReadingDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static ObjectRpcService provide(KubDatabase database) {
    return (ObjectRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.readingDao(database));
  }
}
