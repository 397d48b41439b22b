/*
 * Renders one BillingHeader into the account summary layout and sends button taps to the
 * BillingHeaderListeners callbacks. bindBillingHeader fills the labels, then each helper sets a
 * button's visibility, text and click listener from the autopay, prepay and multiple-account
 * flags. The injected dateFormatter and accountSession are read while binding, so injection in
 * init must have succeeded first. Listeners are reattached on every bind because recycled holders
 * keep views from the previous header.
 */
package billing

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.session.AccountSession
import app.binding.AccountSummaryBinding
import extensions.AppComponentProvider
import app.text.orFalse
import app.ui.boldSubstring
import app.util.DialogUtils
import app.util.ViewInflater.contextOf
import app.util2.DateFormatter
import app.util2.formatCurrency
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import org.seldenia.customerapp.R

class BillingHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  @Inject
  lateinit var dateFormatter: DateFormatter

  @Inject
  lateinit var accountSession: AccountSession

  /**
   * Injection runs only when accountComponent returns a component; otherwise both lateinit fields
   * stay unset and the first read of either throws UninitializedPropertyAccessException.
   */
  init {
    val context = view.context
    // Get the component, and inject, if it is available
    val accountComponent = AppComponentProvider.accountComponent(context)
    accountComponent?.inject(this)
  }

  /**
   * Fires onViewBill only when both billDate and billDueAmount are present, passing the formatted
   * bill date and the due amount truncated toward zero, e.g. 84.99 becomes 84; with either missing
   * the tap does nothing.
   */
  private fun invokeViewBill(
    billingHeader: BillingHeader,
    listeners: BillingHeaderListeners,
    holder: BillingHeaderViewHolder,
    view: View
  ) {
    if (billingHeader.billDate != null && billingHeader.billDueAmount != null) {
      listeners.onViewBill(
        billingHeader.accountId,
        holder.dateFormatter.formatDate(billingHeader.billDate),
        billingHeader.billDueAmount.toInt()
      )
    }
  }

  private fun bindPayBillButton(
    button: MaterialButton,
    billingHeader: BillingHeader,
    listeners: BillingHeaderListeners
  ) {
    var visible = false
    // The button shows only when the session account is not flagged severally liable and the
    // header is not on autopay; an autopay header gets the payment-type button instead.
    if (!accountSession.account?.isSeverallyLiable.orFalse()
      && !billingHeader.isAutoPay
    ) {
      visible = true
      button.setOnClickListener { view -> onPayBillClicked(listeners, view) }
      button.text = button.resources.getString(R.string.pay_now)
    } else {
      // Clearing the listener stops a recycled holder from keeping the previous header's pay
      // action while the button is hidden.
      button.setOnClickListener(null)
    }
    button.visibility = if (visible) View.VISIBLE else View.GONE
  }

  private fun onPayBillClicked(listeners: BillingHeaderListeners, view: View) {
    listeners.onPayBill()
  }

  private fun bindPaymentTypeButton(
    button: MaterialButton,
    billingHeader: BillingHeader,
    listeners: BillingHeaderListeners
  ) {
    // Autopay is checked first, so a header with both isAutoPay and isPrePay true gets the autopay
    // styling and opens autopay management.
    when {
      billingHeader.isAutoPay -> {
        button.setBackgroundColor(
          ContextCompat.getColor(button.context, R.color.payment_button_autopay)
        )
        button.text = button.resources.getString(R.string.enrolled_in_autopay)
        button.isClickable = true
        button.setOnClickListener { view -> onAutoPayClicked(listeners, billingHeader, view) }
        button.visibility = View.VISIBLE
      }
      billingHeader.isPrePay -> {
        button.setBackgroundColor(
          ContextCompat.getColor(button.context, R.color.payment_button_prepay)
        )
        button.text = button.resources.getText(R.string.enrolled_in_prepay)
        button.setOnClickListener { view -> onPrePayClicked(listeners, view) }
        button.visibility = View.VISIBLE
      }
      else -> {
        button.visibility = View.GONE
      }
    }
  }

  private fun onAutoPayClicked(
    listeners: BillingHeaderListeners,
    billingHeader: BillingHeader,
    view: View
  ) {
    listeners.onManageAutoPay(billingHeader.accountId)
  }

  private fun onPrePayClicked(listeners: BillingHeaderListeners, view: View) {
    listeners.onManagePrePay()
  }

  private fun bindSwitchAccountButton(
    button: MaterialButton,
    billingHeader: BillingHeader,
    listeners: BillingHeaderListeners
  ) {
    var visible = false
    if (billingHeader.hasMultipleAccounts) {
      visible = true
      button.setOnClickListener { view ->
        onSwitchAccountClicked(listeners, billingHeader, view)
      }
    } else {
      // Removes any listener left from an earlier bind of this recycled holder.
      button.setOnClickListener(null)
    }
    button.visibility = if (visible) View.VISIBLE else View.GONE
  }

  private fun onSwitchAccountClicked(
    listeners: BillingHeaderListeners,
    billingHeader: BillingHeader,
    view: View
  ) {
    listeners.onSwitchAccount(billingHeader.accountId, billingHeader.premiseAddress)
  }

  private fun bindPrePayUsage(billingHeader: BillingHeader, binding: AccountSummaryBinding) {
    binding.prePayAvailableFundsLabel.visibility =
      if (billingHeader.isPrePay) View.VISIBLE else View.GONE
    binding.usageAverageContainer.visibility =
      if (billingHeader.isPrePay) View.VISIBLE else View.GONE

    // Both views are hidden before returning so a holder reused from a prepay header does not keep
    // showing its usage rows.
    if (!billingHeader.isPrePay) {
      return
    }

    val context = contextOf(this)
    val accountBalanceFormatted: String?

    binding.prePayAvailableFundsLabel.text =
      context.getString(R.string.pre_pay_account_balance)

    // A missing average shows the unavailable message; otherwise the formatted amount is wrapped
    // in the per-day segment, placed in the usage sentence, and that same segment string is then
    // passed to boldSubstring.
    if (billingHeader.prePayUsageAverage == null) {
      binding.usageAverage.text =
        context.getString(R.string.usage_estimate_unavailable)
    } else {
      accountBalanceFormatted = billingHeader.prePayUsageAverage.formatCurrency()
      if (accountBalanceFormatted != null) {
        val amountWithSegment =
          context.getString(R.string.usage_amount_per_day_segment, accountBalanceFormatted)
        binding.usageAverage.text =
          context.getString(R.string.usage_average, amountWithSegment)
        binding.usageAverage.boldSubstring(amountWithSegment)
      }
    }

    // The info listener is set only for prepay headers; tapping it opens the usage estimate
    // dialog.
    binding.usageAverageInfo.setOnClickListener {
      showUsageEstimateDialog(this, it)
    }
  }

  private fun showUsageEstimateDialog(holder: BillingHeaderViewHolder, view: View) {
    val context = holder.itemView.context
    DialogUtils.showResourceMessage(context, R.string.usage_estimate_dialog)
  }

  fun bindBillingHeader(
    billingHeader: BillingHeader,
    billingHeaderListeners: BillingHeaderListeners
  ) {
    val binding = AccountSummaryBinding.bind(itemView)
    // A null due date sets null text, so the label shows nothing; a balance that formatCurrency
    // cannot format shows as an empty string.
    val dueDateText: String? = billingHeader.billDueDate?.let { dateFormatter.formatDate(it) }
    binding.dueDateLabel.text = dueDateText

    val amountLabelText: String = billingHeader.currentBalance.formatCurrency() ?: ""
    binding.amountDueLabel.text = amountLabelText

    binding.addressLabel.text = billingHeader.premiseAddress
    binding.accountIdLabel.text =
      itemView.resources.getString(R.string.account_id, billingHeader.accountId)

    bindPaymentTypeButton(binding.paymentTypeButton, billingHeader, billingHeaderListeners)
    bindPayBillButton(binding.payBillButton, billingHeader, billingHeaderListeners)
    bindSwitchAccountButton(binding.switchAccountButton, billingHeader, billingHeaderListeners)
    // Prepay headers hide the view-bill button and the pay and due-date group, showing available
    // funds and usage instead.
    binding.viewBillButton.visibility = if (!billingHeader.isPrePay) View.VISIBLE else View.GONE
    binding.payBillPaymentDueGroup.visibility =
      if (!billingHeader.isPrePay) View.VISIBLE else View.GONE

    bindPrePayUsage(billingHeader, binding)
    binding.viewBillButton.setOnClickListener { view ->
      invokeViewBill(
        billingHeader,
        billingHeaderListeners,
        this,
        view
      )
    }
  }
}
