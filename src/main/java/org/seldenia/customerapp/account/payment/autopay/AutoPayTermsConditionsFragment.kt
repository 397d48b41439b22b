/*
 * Shows the autopay terms screen and wires its actions. The toolbar's back icon navigates up, and
 * any menu item opens the autopay enrollment graph through NavigationHelper. The contact-us text
 * is linkified with a handler that calls the customer-service phone number.
 */
package org.seldenia.customerapp.account.payment.autopay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.AutopayTermsBinding2 as FragmentAutopayTermsBinding
import org.seldenia.customerapp.core.viewbinding.viewBinding
import common.NavigationHelper
import org.seldenia.customerapp.R
import app.ui.linkifyAnnotation
import app.util.callPhone

class AutoPayTermsConditionsFragment : Fragment(R.layout.fragment_autopay_terms) {

  private val binding by viewBinding(FragmentAutopayTermsBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.apply {
      toolbar.apply {
        setNavigationOnClickListener {
          findNavController().navigateUp()
        }
        // Every menu item leads to the same destination, since the item id is never checked, and
        // returning true marks the click as handled.
        setOnMenuItemClickListener {
          NavigationHelper.navigate(this@AutoPayTermsConditionsFragment, R.id.nav_graph_autopay_enrollment)
          true
        }
      }

      // Read once when the view is created, so the activation handler reuses this string.
      val phoneNumber = getString(R.string.customer_service_phone_number)

      contactUsText.linkifyAnnotation(
        onActivated = { requireContext().callPhone(phoneNumber) }
      )
    }
  }
}
