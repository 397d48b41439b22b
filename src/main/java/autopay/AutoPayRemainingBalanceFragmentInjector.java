/*
 * Static field-injection helpers that write a ViewModelFactory and an EventDispatcher straight
 * into an AutoPayRemainingBalanceFragment. Each must run before the fragment reads that field.
 */
package autopay;

import app.listeners.EventDispatcher;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.payment.autopay.remainingbalance.AutoPayRemainingBalanceFragment;

public abstract class AutoPayRemainingBalanceFragmentInjector {
    public static void injectViewModelFactory(AutoPayRemainingBalanceFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
    public static void injectEventDispatcher(AutoPayRemainingBalanceFragment instance, EventDispatcher eventDispatcher) {
        // The dispatcher goes into the fragment's analyticsHandler field.
        instance.analyticsHandler = eventDispatcher;
    }
}
