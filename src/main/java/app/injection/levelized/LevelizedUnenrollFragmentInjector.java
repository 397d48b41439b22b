/*
 * Static setters that inject an EventDispatcher and a ViewModelFactory into a
 * LevelizedUnenrollFragment by assigning its fields directly; repeated calls overwrite the earlier
 * value.
 */
package app.injection.levelized;

import app.listeners.EventDispatcher;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.billingprograms.levelized.unenroll.LevelizedUnenrollFragment;

public abstract class LevelizedUnenrollFragmentInjector {

    public static void setHelper(LevelizedUnenrollFragment instance, EventDispatcher helper) {
        instance.analyticsHandler = helper;
    }

    /**
     * The factory is stored in the fragment's viewModelFactory field.
     */
    public static void setDialogHelper(LevelizedUnenrollFragment instance, ViewModelFactory dialogHelper) {
        instance.viewModelFactory = dialogHelper;
    }
}
