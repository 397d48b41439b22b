/*
 * Static setters that put an event dispatcher and app preferences into an AuthenticationActivity's
 * fields, one field per method, by plain assignment with no null check.
 */
package authentication.injectors;

import app.listeners.EventDispatcher;
import app.prefs.AppPreferences;

import org.seldenia.customerapp.authentication.AuthenticationActivity;

public abstract class AuthenticationActivityInjector {

    public static void injectNavigator(AuthenticationActivity instance, EventDispatcher firstProvider) {
        // The dispatcher is stored in the analyticsHandler field.
        instance.analyticsHandler = firstProvider;
    }

    public static void injectPresenter(AuthenticationActivity instance, AppPreferences secondProvider) {
        instance.appPreferences = secondProvider;
    }

}
