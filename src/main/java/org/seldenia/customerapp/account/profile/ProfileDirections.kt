/*
 * Builds the navigation actions the profile screen can fire. Each action is a NavDirections that
 * pairs a navigation action id with an argument Bundle. Callers go through the Factory companion,
 * and the private constructor keeps the outer class from being created. Actions without arguments
 * use ActionOnlyNavDirections. The feedback and account-switcher actions are private classes that
 * pack their fields into a Bundle when arguments is read, under key names the destination must
 * read back.
 */
package org.seldenia.customerapp.account.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.accountswitch.AccountItem
import org.seldenia.customerapp.analytics.event.feedback.FeedbackEntry

abstract class ProfileDirections private constructor() {
    /**
     * Carries one FeedbackEntry to the feedback destination; the action id is fixed in the class
     * rather than passed in.
     */
    private data class GoToAppFeedbackAction(
        private val feedbackEntry: FeedbackEntry,
    ) : NavDirections {
        override val actionId: Int

        init {
            actionId = R.id.go_to_app_feedback
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Chooses how to store the entry by checking FeedbackEntry's type at run time:
                // Parcelable wins when both apply, and Serializable is the fallback. If it is
                // neither, the Bundle goes out without the entry.
                if (Parcelable::class.java.isAssignableFrom(FeedbackEntry::class.java)) {
                    result.putParcelable("feedbackEntry", this.feedbackEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackEntry::class.java)) {
                    result.putSerializable("feedbackEntry",
                        this.feedbackEntry as Serializable)
                }
                return result
            }

        override fun toString(): String = "GoToAppFeedback(feedbackEntry=$feedbackEntry)"
    }

    /**
     * Carries the selected account plus the full list of accounts for the switcher destination.
     */
    private data class ShowAccountSwitcherAction(
        private val currentAccount: AccountItem,
        private val accounts: Array<AccountItem>,
    ) : NavDirections {
        override val actionId: Int

        init {
            actionId = R.id.show_account_switcher
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AccountItem::class.java)) {
                    result.putParcelable("currentAccount", this.currentAccount as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AccountItem::class.java)) {
                    result.putSerializable("currentAccount",
                        this.currentAccount as Serializable)
                } else {
                    // Unlike the feedback action, a type that is neither Parcelable nor
                    // Serializable fails here as soon as arguments is read.
                    throw UnsupportedOperationException(AccountItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The list is stored as a Parcelable array whichever branch ran above, so this
                // line depends on AccountItem being Parcelable; the cast fails otherwise.
                result.putParcelableArray("accounts", this.accounts as Array<Parcelable>)
                return result
            }

        override fun toString(): String =
            "ShowAccountSwitcher(currentAccount=$currentAccount, accounts=${accounts.contentToString()})"
    }

    companion object Factory {
        fun goToAlternateContacts(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_alternate_contacts)

        fun goToAppFeedback(feedbackEntry: FeedbackEntry): NavDirections =
            ProfileDirections.GoToAppFeedbackAction(feedbackEntry)

        fun goToManageService(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_manage_service)

        fun goToPushNotifications(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_push_notifications)

        fun goToUpdateMailingPreference(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_update_mailing_preference)

        fun goToUpdatePassword(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_update_password)

        fun goToUpdatePhoneNumber(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_update_phone_number)

        fun goToUpdatePreferredEmail(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_update_preferred_email)

        fun showAccountSwitcher(currentAccount: AccountItem, accounts: Array<AccountItem>):
                NavDirections = ShowAccountSwitcherAction(currentAccount, accounts)
    }
}
