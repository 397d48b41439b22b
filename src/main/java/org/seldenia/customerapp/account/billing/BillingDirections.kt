/*
 * Builds the navigation actions that leave the billing screen, each as a NavDirections value
 * holding an action id and its argument Bundle. Callers use only the companion factories, because
 * the constructor is private. Actions with no arguments use ActionOnlyNavDirections. Actions with
 * arguments use a private data class whose arguments getter packs its fields into a new Bundle
 * under fixed keys each time it is read.
 */
package org.seldenia.customerapp.account.billing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.accountswitch.AccountItem
import org.seldenia.customerapp.account.dortara.ServicePointItem

class BillingDirections private constructor() {
  private data class PrePayEnrollManage(
    private val enrolled: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.pre_pay_enroll_manage

    /**
     * A fresh Bundle is built on each read, so changes made to one returned Bundle do not carry
     * into the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("enrolled", this.enrolled)
        return result
      }
  }

  private data class GoToPayBill(
    private val isPrePay: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_pay_bill

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isPrePay", this.isPrePay)
        return result
      }
  }

  private data class ShowUsageDetailsWebView(
    private val selectedPremiseId: String,
    private val servicePointId: String,
    private val utilityCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.show_usage_details_web_view

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each value is stored under a key spelled like its field name, and reading with any other
        // key finds nothing.
        result.putString("selectedPremiseId", this.selectedPremiseId)
        result.putString("servicePointId", this.servicePointId)
        result.putString("utilityCode", this.utilityCode)
        return result
      }
  }

  private data class ShowServicePointSwitcher(
    private val servicePoints: Array<ServicePointItem>
  ) : NavDirections {
    override val actionId: Int = R.id.show_service_point_switcher

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray takes an array of Parcelable, so this compiles only because
        // ServicePointItem implements Parcelable.
        result.putParcelableArray("servicePoints", this.servicePoints)
        return result
      }
  }

  private data class ShowAccountSwitcher(
    private val currentAccount: AccountItem,
    private val accounts: Array<AccountItem>
  ) : NavDirections {
    override val actionId: Int = R.id.show_account_switcher

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // AccountItem implements Parcelable, so this first branch runs, and the Serializable and
        // exception branches are not reached with the type as it stands. The checks test the
        // class, not the instance.
        if (Parcelable::class.java.isAssignableFrom(AccountItem::class.java)) {
          result.putParcelable("currentAccount", this.currentAccount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountItem::class.java)) {
          result.putSerializable("currentAccount", this.currentAccount as Serializable)
        } else {
          throw UnsupportedOperationException(AccountItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // SwitchAccountBottomSheet reads these back, "currentAccount" with getParcelable and
        // "accounts" with getParcelableArray, and turns the array into a list for its adapter.
        result.putParcelableArray("accounts", this.accounts)
        return result
      }
  }

  companion object {
    fun manageAutopayEnrollment(): NavDirections =
      ActionOnlyNavDirections(R.id.manage_autopay_enrollment)

    /**
     * Pairs the account shown in the sheet's label with the accounts listed for picking.
     */
    fun showAccountSwitcher(currentAccount: AccountItem, accounts: Array<AccountItem>):
        NavDirections = ShowAccountSwitcher(currentAccount, accounts)

    fun showServicePointSwitcher(servicePoints: Array<ServicePointItem>): NavDirections =
      ShowServicePointSwitcher(servicePoints)

    fun showPremiseSwitcher(): NavDirections = ActionOnlyNavDirections(
      R.id.show_premise_switcher)

    fun showUsageDetailsWebView(
      selectedPremiseId: String,
      servicePointId: String,
      utilityCode: String
    ): NavDirections = ShowUsageDetailsWebView(selectedPremiseId, servicePointId, utilityCode)

    fun goToUsageAndPayments(): NavDirections =
      ActionOnlyNavDirections(R.id.go_to_fragment_usage_and_payments)

    /**
     * isPrePay travels as a Boolean under the "isPrePay" key. It has no default, so every caller
     * chooses the mode.
     */
    fun goToPayBill(isPrePay: Boolean): NavDirections = GoToPayBill(isPrePay)

    fun paymentMethod(): NavDirections = ActionOnlyNavDirections(R.id.payment_method)

    fun prePayEnrollManage(enrolled: Boolean): NavDirections = PrePayEnrollManage(enrolled)

    fun goToSolteTec(): NavDirections =
      ActionOnlyNavDirections(R.id.go_to_fragment_past_bills)

    fun goToBillingPrograms(): NavDirections =
      ActionOnlyNavDirections(R.id.go_to_billing_programs)

    fun goToFinalNoticeExtension(): NavDirections =
      ActionOnlyNavDirections(R.id.go_to_final_notice_extension)

    fun goToAppFeedback(): NavDirections =
      ActionOnlyNavDirections(R.id.go_to_app_feedback)

    fun goToOffersAndPromotions(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_offers_and_promotions)
  }
}
