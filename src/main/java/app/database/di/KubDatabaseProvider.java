/*
 * Produces a KubDatabase, the type every DAO factory in this package casts its provider value to.
 * get() reads a Context from contextProvider, and provide hands it to
 * DatabaseModule.INSTANCE.database.
 */
package app.database.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.seldenia.customerapp.database.KubDatabase;

public final class KubDatabaseProvider implements Factory {
  private final Provider contextProvider;

  private KubDatabaseProvider(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KubDatabase get() {
    // This factory holds no database of its own. Each call goes back to contextProvider and the
    // module, and a non-Context value throws ClassCastException at the cast.
    return provide((Context) contextProvider.get());
  }

  public static KubDatabaseProvider create(Provider contextProvider) {
    return new KubDatabaseProvider(contextProvider);
  }

  /**
   * Delegates to the DatabaseModule singleton. The result goes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static KubDatabase provide(Context context) {
    return (KubDatabase) Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.database(context));
  }
}
