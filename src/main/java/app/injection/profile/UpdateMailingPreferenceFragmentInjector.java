/*
 * Static setters that inject an EventDispatcher into an UpdateMailingPreferenceFragment's
 * analyticsHandler field and a ViewModelFactory into its viewModelFactory field, each by direct
 * assignment, so repeated calls overwrite the earlier value.
 */
package app.injection.profile;

import app.listeners.EventDispatcher;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.profile.updatemailingpreference.UpdateMailingPreferenceFragment;

public abstract class UpdateMailingPreferenceFragmentInjector {

    public static void setAnalyticsHandler(UpdateMailingPreferenceFragment instance, EventDispatcher analyticsHandler) {
        instance.analyticsHandler = analyticsHandler;
    }

    public static void setViewModelFactory(UpdateMailingPreferenceFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
