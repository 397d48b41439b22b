/*
 * Shows the prepay screen in one of two forms, chosen by the enrolled navigation argument, and
 * wires its links and buttons. onViewCreated sets texts and visibilities for the chosen form, and
 * taps lead to the terms screen, an external learn-more page, a phone call, or back up the
 * navigation stack. The view binding is created on first access and stored as a tag on the
 * fragment's view, so it may only be read while that view exists.
 */
package org.seldenia.customerapp.account.billingprograms.prepay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.prepay.enroll.PrePayEnrollManageFragmentArgs
import extensions.navigate
import extensions.navigateUp
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.PrePayBinding as FragmentPrePayEnrollManageBinding
import app.ui.linkifyAnnotation
import app.ui.makeWholeTextClickable
import app.util.callPhone
import app.util.openUrl

class PrePayEnrollManageFragment : Fragment(R.layout.fragment_pre_pay_enroll_manage) {
    // The binding is cached on the fragment's view, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentPrePayEnrollManageBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPrePayEnrollManageBinding {
            // The tag key is the hash of the property name; a view recreated after a return from
            // the back stack carries no tag, so a fresh binding is bound to it.
            val cached = view?.getTag(property.name.hashCode()) as? FragmentPrePayEnrollManageBinding
            if (cached == null) {
                // requireView throws if this runs before the view is created or after it is
                // destroyed.
                val created = FragmentPrePayEnrollManageBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    /**
     * Holds the navigation arguments, not a view model; its enrolled flag picks which form of the
     * screen is shown.
     */
    private val viewModel: PrePayEnrollManageFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }
        // Enrolled users get the unenroll call prompt and a terms link, and the body and
        // learn-more texts are hidden.
        if (viewModel.enrolled) {
            binding.prePayTitle.setText(R.string.prepay_enrolled_title)
            binding.prePayBody.visibility = View.GONE
            binding.prePayDetail.setText(R.string.prepay_enrolled_explanation)
            binding.prePayLearnMore.visibility = View.GONE
            binding.prePayCallToEnroll.setText(R.string.call_to_unenroll)
            binding.prePayTermsAndConditions.makeWholeTextClickable { navigateToTermsAndConditions() }
        } else {
            // Not enrolled: the layout's default texts stay, and the learn-more text gets a
            // clickable annotated span instead of the terms link.
            binding.prePayLearnMore.linkifyAnnotation({ openLearnMoreLink() })
            binding.prePayTermsAndConditions.visibility = View.GONE
        }
        // The call button is wired in both forms; only the prompt text above it differs.
        binding.callButton.setOnClickListener { callCustomerService() }
    }

    private fun navigateBack(view: View) {
        navigateUp()
    }

    private fun navigateToTermsAndConditions() {
        navigate(PrePayDirections.goToTermsAndConditionsAction())
    }

    private fun openLearnMoreLink() {
        // The base URL is passed as a format argument into the learn-more string resource to build
        // the full link.
        val link = getString(R.string.pre_pay_learn_more_link, "https://test.utility.example/")
        requireContext().openUrl(link)
    }

    private fun callCustomerService() {
        requireContext().callPhone(getString(R.string.csr_phone_number))
    }
}
