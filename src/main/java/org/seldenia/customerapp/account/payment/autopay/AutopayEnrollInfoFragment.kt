/*
 * Explains autopay before the user enrolls. The toolbar back icon goes back through
 * NavigationHelper. The learn-more text opens a URL string resource when activated. The enroll
 * button follows the start_autopay_enroll action from AutopayEnrollDirections.
 */
package org.seldenia.customerapp.account.payment.autopay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.AutopayExplanationBinding as FragmentAutopayEnrollInfoBinding
import org.seldenia.customerapp.core.viewbinding.viewBinding
import common.NavigationHelper
import org.seldenia.customerapp.R
import app.ui.linkifyAnnotation
import app.util.openUrl

class AutopayEnrollInfoFragment : Fragment(R.layout.fragment_autopay_enroll_info) {

  private val binding by viewBinding(FragmentAutopayEnrollInfoBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.apply {
      toolbar.setNavigationOnClickListener {
        NavigationHelper.navigateBack(this@AutopayEnrollInfoFragment)
      }

      autopayLearnMore.linkifyAnnotation(
        onActivated = { view.context.openUrl(R.string.autopay_learn_more_url) }
      )

      enrollInAutopayButton.setOnClickListener {
        // A new action is built on each click. It carries no arguments, so nothing from this
        // screen is passed to the enrollment flow.
        val action = AutopayEnrollDirections.startAutopayEnroll()

        NavigationHelper.navigate(this@AutopayEnrollInfoFragment, action)
      }
    }
  }
}
