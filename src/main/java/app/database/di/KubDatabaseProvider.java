package app.database.di;

import android.content.Context;

import org.seldenia.customerapp.database.KubDatabase;

/**
 * Factory for KubDatabase. The Context is resolved from contextProvider on every get() call rather
 * than stored.
 */
public final class KubDatabaseProvider implements na.c_2 {
  private final na.f_2 contextProvider;

  private KubDatabaseProvider(na.f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KubDatabase get() {
    return provide((Context) contextProvider.get());
  }

  public static KubDatabaseProvider create(na.f_2 contextProvider) {
    return new KubDatabaseProvider(contextProvider);
  }

  /**
   * Delegates to the DatabaseModule singleton. The result goes through na.e_2.d before the cast.
   */
  public static KubDatabase provide(Context context) {
    return (KubDatabase) na.e_2.d(DatabaseModule.INSTANCE.database(context));
  }
}
