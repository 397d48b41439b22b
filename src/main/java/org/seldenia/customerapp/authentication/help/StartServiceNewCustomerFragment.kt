/*
 * Shows the start-service screen for new customers, reports it as a screen view on creation, and
 * offers two sign-up paths: opening the service website or dialing customer service. Each button
 * first dispatches a new-customer link event tagged with the chosen SignupMethod, then hands off
 * to ViewInflater. analyticsHandler is a lateinit field filled by injection in onAttach, which
 * must happen before onViewCreated reads it.
 */
package org.seldenia.customerapp.authentication.help

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.StartServiceBinding as FragmentStartServiceNewCustomerBinding
import org.seldenia.customerapp.core.viewbinding.viewBinding
import app.listeners.EventDispatcher
import app.util.ViewInflater
import extensions.AppComponentProvider
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.analytics.event.newcustomerlink.SignupMethod
import app.analytics.SignupEvents

class StartServiceNewCustomerFragment : Fragment(R.layout.fragment_start_service_new_customer) {

    /**
     * Reading this field before it is set throws, which can happen if onAttach finds no
     * authentication component and skips injection.
     */
    @Inject lateinit var analyticsHandler: EventDispatcher
    private val binding by viewBinding(FragmentStartServiceNewCustomerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The screen is reported under the class's simple name, once per view creation, so it is
        // reported again each time the view is recreated.
        analyticsHandler.reportScreen(StartServiceNewCustomerFragment::class.simpleName)
        openWebsiteButton.setOnClickListener { openWebsiteSignup() }
        callButton.setOnClickListener { openPhoneSignup() }
    }

    private fun openWebsiteSignup() {
        // The website method is recorded before the URL is opened, so the event is dispatched
        // regardless of how the hand-off goes.
        trackSignupMethod(SignupMethod.WEBSITE)
        ViewInflater.openUrl(requireContext(), R.string.service_url)
    }

    private fun openPhoneSignup() {
        trackSignupMethod(SignupMethod.PHONE)
        ViewInflater.callPhone(
            requireContext(),
            getString(R.string.customer_service_phone_number)
        )
    }

    private fun trackSignupMethod(signupMethod: SignupMethod) {
        // A fresh event is built on each click from the chosen method alone.
        val event = SignupEvents.createNewCustomerLinkEvent(signupMethod)
        analyticsHandler.dispatchEvent(event)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so analyticsHandler is set by the time any later
        // lifecycle callback reads it.
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

}
