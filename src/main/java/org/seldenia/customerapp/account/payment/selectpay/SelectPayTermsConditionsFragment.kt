/*
 * Shows a static terms screen. Its toolbar navigates up, and its annotated contact text becomes a
 * link that calls the customer service number.
 */
package org.seldenia.customerapp.account.payment.selectpay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ContactUsBinding
import app.ui.linkifyAnnotation
import app.util.callPhone
import common.NavigationHelper
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewbinding.viewBinding

/**
 * Shows the SelectPay terms that apply to a bank account saved for payments; the contact text
 * dials customer service.
 */
class SelectPayTermsConditionsFragment : Fragment(R.layout.fragment_selectpay_terms) {

  /**
   * The fragment's layout must hold the toolbar and contactUsText views that ContactUsBinding
   * binds.
   */
  private val binding by viewBinding(ContactUsBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.apply {
      toolbar.setNavigationOnClickListener {
        NavigationHelper.navigateUp(this@SelectPayTermsConditionsFragment)
      }

      // Read once here so the link lambda dials the same configured number each time.
      val phoneNumber = getString(R.string.customer_service_phone_number)

      // requireContext is called inside the lambda when the link is tapped, so the fragment must
      // still be attached at that moment.
      contactUsText.linkifyAnnotation(
        onActivated = { requireContext().callPhone(phoneNumber) }
      )
    }
  }
}
