package app.database.di;

import app.dao.TextRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for TextRpcService. The database is looked up through databaseProvider on every get()
 * call.
 */
public final class ReportDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private ReportDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TextRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static ReportDaoProvider create(na.f_2 databaseProvider) {
    return new ReportDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static TextRpcService provide(KubDatabase database) {
    return (TextRpcService) na.e_2.d(DaoModule.INSTANCE.reportDao(database));
  }
}
