/*
 * Static setters that assign an EventDispatcher and a ViewModelFactory directly to a
 * StartServiceBillingOptionsFragment's fields.
 */
package injection.startservice;

import app.listeners.EventDispatcher;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceBillingOptionsFragment;

public abstract class StartServiceBillingOptionsMembersInjector {

    /**
     * The EventDispatcher goes into the field named analyticsHandler; a later call overwrites it.
     */
    public static void injectSessionDependency(StartServiceBillingOptionsFragment instance, EventDispatcher param) {
        instance.analyticsHandler = param;
    }

    public static void injectOptionsDependency(StartServiceBillingOptionsFragment instance,
        ViewModelFactory param) {
        instance.viewModelFactory = param;
    }
}
