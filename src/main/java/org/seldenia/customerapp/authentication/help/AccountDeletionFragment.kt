/*
 * Shows the account deletion help screen. Both of its buttons hand off outside the app through
 * ViewInflater, using the fragment's current context: one opens the privacy policy URL and the
 * other dials the customer service number. onAttach asks the authentication component to inject
 * into the fragment before the superclass attach runs.
 */
package org.seldenia.customerapp.authentication.help

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.AccountDeletionBinding as FragmentAccountDeletionBinding
import org.seldenia.customerapp.core.viewbinding.viewBinding
import app.util.ViewInflater
import extensions.AppComponentProvider
import org.seldenia.customerapp.R

class AccountDeletionFragment : Fragment(R.layout.fragment_account_deletion) {

    private val binding by viewBinding(FragmentAccountDeletionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        openWebsiteButton.setOnClickListener { openPrivacyPolicy() }
        callButton.setOnClickListener { callCustomerService() }
    }

    private fun openPrivacyPolicy() {
        // The URL is passed as a string resource id, while the phone number below is resolved to
        // text with getString first.
        ViewInflater.openUrl(requireContext(), R.string.privacy_policy_url)
    }

    private fun callCustomerService() {
        ViewInflater.callPhone(
            requireContext(),
            getString(R.string.customer_service_phone_number)
        )
    }

    override fun onAttach(context: Context) {
        // The safe call skips injection when no authentication component is returned for this
        // context.
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

}
