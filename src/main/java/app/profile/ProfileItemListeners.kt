/*
 * Holds one click callback per clickable profile row, and dispatch picks the callback that matches
 * the kind of item passed in.
 */
package app.profile

import app.contract.ClickAction

data class ProfileItemListeners(
    val onMailingPreference: ClickAction,
    val onUpdatePassword: ClickAction,
    val onUpdatePreferredEmail: ClickAction,
    val onUpdatePhone: ClickAction,
    val onAlternateContacts: ClickAction,
    val onPushNotifications: ClickAction,
    val onAppFeedback: ClickAction,
    val onLogout: ClickAction
) {
    /**
     * The value argument is ignored, so calling dispatch with or without it does the same thing.
     */
    fun dispatch(profileItem: ProfileItem, @Suppress("UNUSED_PARAMETER") value: Boolean? = null) {
        // ContactsAndNotifications matches no branch and falls to the empty else, so it triggers
        // no callback.
        when (profileItem) {
            ProfileItem.AlternateContacts -> onAlternateContacts()
            is ProfileItem.MailingPreference -> onMailingPreference()
            is ProfileItem.Password -> onUpdatePassword()
            is ProfileItem.Phone -> onUpdatePhone()
            is ProfileItem.PreferredEmail -> onUpdatePreferredEmail()
            is ProfileItem.PushNotifications -> onPushNotifications()
            is ProfileItem.AppFeedback -> onAppFeedback()
            is ProfileItem.Logout -> onLogout()
            else -> {}
        }
    }
}
