/*
 * Builds navigation directions for the billing-program screens, so callers get a plain
 * NavDirections without knowing which concrete type backs it. Most factories wrap a bare action id
 * in ActionOnlyNavDirections. The pay-bill and prepay routes instead use private data classes that
 * also carry one Boolean argument in a Bundle.
 */
package org.seldenia.customerapp.account.billing.billingprograms

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

sealed class BillingPrograms {
    companion object {
        fun payBillFlow(isPrePay: Boolean): NavDirections = PayBillFlow(isPrePay)
        fun prePayEnrollManage(enrolled: Boolean): NavDirections = PrePayEnrollManage(enrolled)
        fun managePaperlessEnrollment(): NavDirections =
            ActionOnlyNavDirections(R.id.manage_paperless_enrollment)
        fun paperlessEnroll(): NavDirections = ActionOnlyNavDirections(R.id.paperless_enroll)
        fun manageAutopayEnrollment(): NavDirections =
            ActionOnlyNavDirections(R.id.manage_autopay_enrollment)
        fun autopayEnroll(): NavDirections = ActionOnlyNavDirections(R.id.autopay_enroll)
        fun levelizedEnroll(): NavDirections = ActionOnlyNavDirections(R.id.levelized_enroll)
        fun levelizedUnenroll(): NavDirections = ActionOnlyNavDirections(R.id.levelized_unenroll)
        fun roundItUpEnroll(): NavDirections = ActionOnlyNavDirections(R.id.round_it_up_enroll)
        fun roundItUpManage(): NavDirections = ActionOnlyNavDirections(R.id.round_it_up_manage)
    }

    /**
     * Kept private so only the NavDirections interface is seen outside. As a data class, two
     * instances with the same flag compare equal.
     */
    private data class PayBillFlow(
        private val isPrePay: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.pay_bill_flow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string is the only link to the receiving destination, so renaming it
                // here breaks the argument lookup there.
                result.putBoolean("isPrePay", isPrePay)
                return result
            }
    }

    private data class PrePayEnrollManage(
        private val enrolled: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.pre_pay_enroll_manage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("enrolled", enrolled)
                return result
            }
    }
}
