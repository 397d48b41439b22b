/*
 * A confirmation screen shown after a bill payment. It renders the payment summary from the
 * navigation arguments. System back, toolbar navigation and the done button all lead to the pay
 * bill graph. A feedback prompt that can open the feedback screen appears when the preference gate
 * allows it. Dependencies are injected in onAttach, before onViewCreated reads them.
 */
package org.seldenia.customerapp.account.payment.paybill

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.nav.args.PayBillSuccessFragmentArgs
import org.seldenia.customerapp.account.outages.report.success.FeedbackDirections as PayBillSuccessFragmentDirections
import app.util.PromptGate.shouldShowPrompt
import app.util.showAppFeedbackDialog
import app.prefs.AppPreferences
import extensions.AppComponentProvider
import extensions.navigate
import app.account.ui.bindPaymentSummary
import javax.inject.Inject
import app.listeners.EventDispatcher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.binding.PaymentSuccessBinding
import org.seldenia.customerapp.R
import app.account.session.AccountSession

class PayBillSuccessFragment : Fragment(R.layout.fragment_pay_bill_success) {
    // The binding is cached as a tag on the fragment's view, so it is recreated together with the view
    private val binding by object : ReadOnlyProperty<Fragment, PaymentSuccessBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): PaymentSuccessBinding {
            val cached = view?.getTag(property.name.hashCode()) as? PaymentSuccessBinding
            if (cached == null) {
                val created = PaymentSuccessBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    @Inject
    lateinit var viewModelFactory: AccountSession

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val args by navArgs<PayBillSuccessFragmentArgs>()

    /**
     * Back is intercepted, so it goes to the pay bill graph rather than returning to the payment
     * screen.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        navigate(R.id.nav_graph_pay_bill)
    }

    private fun onBackClicked(view: View) {
        navigate(R.id.nav_graph_pay_bill)
    }

    private fun onContinueClicked(view: View) {
        navigate(R.id.nav_graph_pay_bill)
    }

    /**
     * Passed as the action of the feedback dialog, so it runs only through that dialog.
     */
    private fun navigateAfterDelay() {
        navigate(PayBillSuccessFragmentDirections.actionToFeedback())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(PayBillSuccessFragment::class.simpleName)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ::handleBackPress)
        with(binding) {
            toolbar.setNavigationOnClickListener(::onBackClicked)

            val paymentInfo = args.paymentInfo
            // Fills the summary layout from the paymentInfo navigation argument.
            paymentInfoLayout.bindPaymentSummary(paymentInfo)

            doneButton.setOnClickListener(::onContinueClicked)
        }

        // Whether the prompt shows depends on AppPreferences as checked by shouldShowPrompt.
        if (shouldShowPrompt(appPreferences)) {
            showAppFeedbackDialog({ navigateAfterDelay() }, analyticsHandler)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach. A missing component leaves the lateinit fields
        // unset, and onViewCreated would throw on them.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
