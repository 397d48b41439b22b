/*
 * Supplies the invoice DAO as an OptionRpcService. get() resolves a KubDatabase from its provider,
 * and provide passes it to DaoModule.INSTANCE.invoiceDao and null-checks the result.
 */
package app.database.di;

import app.dao.OptionRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class InvoiceDaoProvider implements Factory {
  private final Provider databaseProvider;

  private InvoiceDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OptionRpcService get() {
    // The cast is needed because databaseProvider is a raw Provider. A value of another type fails
    // here with ClassCastException before provide runs.
    return provide((KubDatabase) databaseProvider.get());
  }

  public static InvoiceDaoProvider create(Provider databaseProvider) {
    return new InvoiceDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static OptionRpcService provide(KubDatabase database) {
    return (OptionRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.invoiceDao(database));
  }
}
