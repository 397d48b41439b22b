/*
 * Static setters that write an EventDispatcher and a ViewModelFactory straight into a
 * StartServiceAccountFragment's fields, overwriting what was there.
 */
package injection.startservice;

import app.listeners.EventDispatcher;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceAccountFragment;

public abstract class StartServiceAccountMembersInjector {

    /**
     * The EventDispatcher lands in the field named analyticsHandler.
     */
    public static void injectSessionDependency(StartServiceAccountFragment instance, EventDispatcher param) {
        instance.analyticsHandler = param;
    }

    public static void injectServiceDependency(StartServiceAccountFragment instance, ViewModelFactory param) {
        instance.viewModelFactory = param;
    }
}
