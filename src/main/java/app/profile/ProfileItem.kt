/*
 * Models the profile screen's rows as a closed set of kinds, each tied to one title string
 * resource. The data classes pass their value up as detail, while the singleton objects leave
 * detail null and show only a title.
 */
package app.profile

import androidx.annotation.StringRes
import org.seldenia.customerapp.R

sealed class ProfileItem(@StringRes val titleRes: Int, val detail: String? = null) {
    data class Phone(val number: String?) : ProfileItem(R.string.phone, number)
    data class PreferredEmail(val email: String?) : ProfileItem(R.string.primary_email, email)
    data class MailingPreference(val preference: String) :
        ProfileItem(R.string.mailing_preference, preference)
    object Password : ProfileItem(R.string.password)
    object AlternateContacts : ProfileItem(R.string.alternate_contacts)
    object PushNotifications : ProfileItem(R.string.push_notifications)
    object AppFeedback : ProfileItem(R.string.app_feedback_title)
    object Logout : ProfileItem(R.string.logout)
    object ContactsAndNotifications : ProfileItem(R.string.contacts_and_notifications)
}
