/*
 * Builds navigation directions for the past-bills screen: a plain action to the app feedback
 * destination, and one that opens a past payment with its arguments packed into a Bundle. Callers
 * can only use the companion factory functions, since the constructor and the argument-carrying
 * type are private.
 */
package org.seldenia.customerapp.account.billing.soltetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.Payment

class SolteTecDirections private constructor() {
    private data class ViewPastPayment(
            val payment: Payment,
            val cancellable: Boolean) : NavDirections {
        override val actionId: Int = R.id.view_past_payment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            get() {
                val __result = Bundle()
                // The Payment class is checked at runtime, so it goes in as Parcelable if it
                // implements that, otherwise as Serializable, and the getter throws if it
                // implements neither.
                if (Parcelable::class.java.isAssignableFrom(Payment::class.java)) {
                    __result.putParcelable("payment", payment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Payment::class.java)) {
                    __result.putSerializable("payment", payment as Serializable)
                } else {
                    throw UnsupportedOperationException(Payment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __result.putBoolean("cancellable", cancellable)
                return __result
            }
    }

    companion object {
        fun toFeedbackAction(): NavDirections = ActionOnlyNavDirections(R.id.to_app_feedback)

        fun toViewPastPayment(
                payment: Payment,
                cancellable: Boolean
        ): NavDirections = ViewPastPayment(payment, cancellable)
    }
}
