package app.database.di;

import app.dao.EmptyRpcService;
import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for EmptyRpcService. Each get() resolves the database from databaseProvider and
 * delegates to provide.
 */
public final class PaymentDaoProvider implements na.c_2 {
  private final na.f_2 databaseProvider;

  private PaymentDaoProvider(na.f_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EmptyRpcService get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static PaymentDaoProvider create(na.f_2 databaseProvider) {
    return new PaymentDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static EmptyRpcService provide(KubDatabase database) {
    return (EmptyRpcService) na.e_2.d(DaoModule.INSTANCE.paymentDao(database));
  }
}
