package app.database.di;

import app.dao.OptionRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for OptionRpcService. Each get() pulls the database from databaseProvider and delegates
 * to provide.
 */
public final class InvoiceDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private InvoiceDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OptionRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static InvoiceDaoProvider create(na.f_2 databaseProvider) {
    return new InvoiceDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static OptionRpcService provide(KubDatabase database) {
    return (OptionRpcService) na.e_2.d(DaoModule.INSTANCE.invoiceDao(database));
  }
}
