/*
 * Writes a ViewModelFactory straight into a FinalNoticeExtensionFragment's viewModelFactory field.
 */
package app.injection;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.billing.billextension.FinalNoticeExtensionFragment;

public abstract class FinalNoticeExtensionInjector {

  public static void injectFragment(FinalNoticeExtensionFragment fragment,
      ViewModelFactory viewModelFactory) {

    // Stores the argument without checking it, so a null replaces any earlier factory.
    fragment.viewModelFactory = viewModelFactory;
  }
}
