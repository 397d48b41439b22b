/*
 * Wraps AccountViewModelFactory.INSTANCE.createUsageChart, which needs no dependencies, so create
 * takes no arguments. A null result throws a NullPointerException.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class SessionCallFactory implements Factory {
  public static ViewModelFactory create() {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactory.INSTANCE.createUsageChart());
  }
}
