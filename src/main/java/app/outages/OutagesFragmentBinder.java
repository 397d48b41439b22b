/*
 * Field setters for an OutagesFragment. One stores the event dispatcher as analyticsHandler, one
 * stores the location helper as repository and one stores the view-model factory. The method names
 * don't match the fields they set, so go by the assignments.
 */
package app.outages;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;
import app.location.LocationHelper;

import org.seldenia.customerapp.account.outages.OutagesFragment;

public abstract class OutagesFragmentBinder {

    public static void injectPresenter(OutagesFragment instance, EventDispatcher eventDispatcher) {
        instance.analyticsHandler = eventDispatcher;
    }

    public static void injectTracker(OutagesFragment instance, LocationHelper locationHelper) {
        instance.repository = locationHelper;
    }

    public static void injectRepository(OutagesFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
