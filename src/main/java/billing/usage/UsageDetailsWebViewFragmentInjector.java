/*
 * Sets a UsageDetailsWebViewFragment's viewModelAssistedFactory field to the given
 * ViewModelFactory by direct assignment, without a null check.
 */
package billing.usage;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.billing.list.charts.UsageDetailsWebViewFragment;

public abstract class UsageDetailsWebViewFragmentInjector {
  public static void injectViewModelFactory(UsageDetailsWebViewFragment instance, ViewModelFactory factory) {
    instance.viewModelAssistedFactory = factory;
  }
}
