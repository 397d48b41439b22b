/*
 * Provides the report DAO as a TextRpcService. get() pulls the database from databaseProvider and
 * delegates through provide to DaoModule.INSTANCE.reportDao.
 */
package app.database.di;

import app.dao.TextRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class ReportDaoProvider implements Factory {
  private final Provider databaseProvider;

  private ReportDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TextRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  /**
   * This only stores the provider. No database is resolved until get() is called on the returned
   * factory.
   */
  public static ReportDaoProvider create(Provider databaseProvider) {
    return new ReportDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static TextRpcService provide(KubDatabase database) {
    return (TextRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.reportDao(database));
  }
}
