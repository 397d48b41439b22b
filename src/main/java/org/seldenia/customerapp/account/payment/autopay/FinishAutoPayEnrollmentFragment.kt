/*
 * Shows the autopay enrollment success screen and routes every exit to the billing programs
 * screen. The system back press, the toolbar back icon and the success button each pop the back
 * stack to fragment_billing_programs, rather than returning one step.
 */
package org.seldenia.customerapp.account.payment.autopay

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.binding.AutoPayEnrollmentSuccessBinding as FragmentFinishAutoPayEnrollmentBinding
import org.seldenia.customerapp.core.viewbinding.viewBinding
import common.NavigationHelper
import org.seldenia.customerapp.R

class FinishAutoPayEnrollmentFragment :
  Fragment(R.layout.fragment_finish_auto_pay_enrollment) {

  private val binding by viewBinding(FragmentFinishAutoPayEnrollmentBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Registered with viewLifecycleOwner, so the callback is removed when this view is destroyed
    // and stops intercepting back presses after that.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      NavigationHelper.popBackStackTo(
        this@FinishAutoPayEnrollmentFragment,
        R.id.fragment_billing_programs
      )
    }

    binding.apply {
      toolbar.setNavigationOnClickListener {
        NavigationHelper.popBackStackTo(
          this@FinishAutoPayEnrollmentFragment,
          R.id.fragment_billing_programs
        )
      }
      autoPayEnrollmentSuccessButton.setOnClickListener {
        NavigationHelper.popBackStackTo(
          this@FinishAutoPayEnrollmentFragment,
          R.id.fragment_billing_programs,
        )
      }
    }
  }
}
