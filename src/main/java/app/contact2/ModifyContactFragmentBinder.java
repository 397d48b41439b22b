/*
 * Sets a ModifyContactFragment's appPreferences field to the given AppPreferences, and nothing
 * else.
 */
package app.contact2;

import app.prefs.AppPreferences;

import org.seldenia.customerapp.account.profile.alternatecontact.modifycontact.ModifyContactFragment;

public abstract class ModifyContactFragmentBinder {

    public static void injectValidator(ModifyContactFragment instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
