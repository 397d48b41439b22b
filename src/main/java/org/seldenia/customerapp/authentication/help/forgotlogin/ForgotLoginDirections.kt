/*
 * Builds the navigation directions that leave the forgot-login screen. A factory object hands out
 * either an action-only direction or a private direction that packs the email address and origin
 * into a Bundle. Callers see only NavDirections, so the argument keys stay inside this class.
 */
package org.seldenia.customerapp.authentication.help.forgotlogin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin

class ForgotLoginDirections private constructor() {
    companion object {
        fun toMultipleUsernames(emailAddress: String, from: ForgotLoginOrigin): NavDirections =
            ForgotLoginToMultipleUsernames(emailAddress, from)

        fun toFinishHelp(): NavDirections =
            ActionOnlyNavDirections(R.id.forgot_login_to_finish_help)
    }

    /**
     * A data class, so two directions with the same email and origin compare equal.
     */
    private data class ForgotLoginToMultipleUsernames(
        private val emailAddress: String,
        private val from: ForgotLoginOrigin
    ) : NavDirections {
        override val actionId: Int = R.id.forgot_login_to_multiple_usernames

        /**
         * Builds a new Bundle on every read. The keys emailAddress and from must match what the
         * destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("emailAddress", this.emailAddress)
                when {
                    // Parcelable is checked before Serializable, so a type that implements both is
                    // stored as Parcelable.
                    Parcelable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java) -> {
                        result.putParcelable("from", this.from as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java) -> {
                        result.putSerializable("from", this.from as Serializable)
                    }
                    else -> throw UnsupportedOperationException(
                        ForgotLoginOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
