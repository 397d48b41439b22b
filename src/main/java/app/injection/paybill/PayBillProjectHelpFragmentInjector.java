/*
 * Static setters that inject an EventDispatcher into a PayBillProjectHelpFragment's
 * analyticsHandler field and a ViewModelFactory into its viewModelFactory field; repeated calls
 * overwrite the earlier value.
 */
package app.injection.paybill;

import app.listeners.EventDispatcher;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.payment.paybill.donation.PayBillProjectHelpFragment;

public abstract class PayBillProjectHelpFragmentInjector {

    public static void setAnalyticsHandler(PayBillProjectHelpFragment instance, EventDispatcher analyticsHandler) {
        instance.analyticsHandler = analyticsHandler;
    }

    public static void setViewModelFactory(PayBillProjectHelpFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
