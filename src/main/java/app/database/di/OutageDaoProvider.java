/*
 * Provides the OutageDao. get() pulls a KubDatabase from databaseProvider, and provide asks
 * DaoModule.INSTANCE.outageDao for the DAO, rejecting null.
 */
package app.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;
import org.seldenia.customerapp.database.dao.OutageDao;

public final class OutageDaoProvider implements Factory {
  private final Provider databaseProvider;

  private OutageDaoProvider(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OutageDao get() {
    return provide((KubDatabase) databaseProvider.get());
  }

  public static OutageDaoProvider create(Provider databaseProvider) {
    return new OutageDaoProvider(databaseProvider);
  }

  /**
   * Uses the DaoModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static OutageDao provide(KubDatabase database) {
    // A null from the module ends in NullPointerException from checkNotNullFromProvides, before
    // the cast is reached.
    return (OutageDao) Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.outageDao(database));
  }
}
