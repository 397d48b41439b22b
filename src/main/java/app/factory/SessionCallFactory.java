package app.factory;

import na.c_2;
import na.e_2;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the usage chart factory.
 */
public abstract class SessionCallFactory implements c_2 {
  public static ViewModelFactory create() {
    // Takes no dependencies, so every call builds from the shared instance alone.
    return (ViewModelFactory) e_2.d(AccountViewModelFactory.instance.createUsageChart());
  }
}
