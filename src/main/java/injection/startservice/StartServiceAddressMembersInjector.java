/*
 * Static setters that write three collaborators, an EventDispatcher, AppPreferences and a
 * ViewModelFactory, directly into a StartServiceAddressFragment's fields; each call replaces the
 * earlier value.
 */
package injection.startservice;

import app.listeners.EventDispatcher;
import app.prefs.AppPreferences;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceAddressFragment;

public abstract class StartServiceAddressMembersInjector {

    /**
     * Stores the EventDispatcher in the field named analyticsHandler.
     */
    public static void injectSessionDependency(StartServiceAddressFragment instance, EventDispatcher param) {
        instance.analyticsHandler = param;
    }

    public static void injectAddressDependency(StartServiceAddressFragment instance, AppPreferences param) {
        instance.appPreferences = param;
    }

    public static void injectFormDependency(StartServiceAddressFragment instance,
        ViewModelFactory param) {
        instance.viewModelFactory = param;
    }
}
