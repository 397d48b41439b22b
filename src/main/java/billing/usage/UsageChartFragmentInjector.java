/*
 * Sets a UsageChartFragment's viewModelAssistedFactory field to the given ViewModelFactory by
 * direct assignment, without a null check.
 */
package billing.usage;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.billing.list.charts.UsageChartFragment;

public abstract class UsageChartFragmentInjector {
  public static void injectViewModelFactory(UsageChartFragment instance, ViewModelFactory factory) {
    instance.viewModelAssistedFactory = factory;
  }
}
