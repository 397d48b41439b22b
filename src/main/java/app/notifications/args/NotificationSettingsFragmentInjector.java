/*
 * Static field-injection helpers that write a ViewModelFactory and an EventDispatcher straight
 * into a NotificationSettingsFragment. Each must run before the fragment reads the field it sets.
 */
package app.notifications.args;

import app.listeners.EventDispatcher;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.NotificationSettingsFragment;

public abstract class NotificationSettingsFragmentInjector {
    public static void injectViewModelFactory(NotificationSettingsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
    public static void injectEventDispatcher(NotificationSettingsFragment instance, EventDispatcher eventDispatcher) {
        // The dispatcher goes into the fragment's analyticsHandler field.
        instance.analyticsHandler = eventDispatcher;
    }
}
