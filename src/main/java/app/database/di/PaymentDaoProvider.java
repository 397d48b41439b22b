/*
 * Supplies the payment DAO as an EmptyRpcService. get() resolves the database through
 * databaseProvider, and provide delegates to DaoModule.INSTANCE.paymentDao with a null check on
 * the result.
 */
package app.database.di;

import app.dao.EmptyRpcService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class PaymentDaoProvider implements Factory {
  private final Provider databaseProvider;

  private PaymentDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EmptyRpcService get() {
    // The raw provider value is cast without checking, so a wrong binding surfaces here as
    // ClassCastException on the first get().
    return provide((KubDatabase) databaseProvider.get());
  }

  public static PaymentDaoProvider create(Provider databaseProvider) {
    return new PaymentDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static EmptyRpcService provide(KubDatabase database) {
    return (EmptyRpcService) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.paymentDao(database));
  }
}
