/*
 * Lets the user choose between adding a bank account and adding a credit card, then opens the
 * matching form. Clicking either radio button records the choice in selectedOption and enables the
 * select button, which stays disabled until a choice exists. Clicking the select button then
 * routes on that choice through NavigationHelper. The toolbar's navigation icon goes up, while any
 * menu item pops back to the payment-method graph.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.PaymentMethodBinding as FragmentPaymentMethodAddSelectionBinding
import extensions.AppComponentProvider
import common.NavigationHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R

class PaymentMethodAddSelectionFragment : Fragment(R.layout.fragment_payment_method_add_selection) {
    // Binding is cached as a tag on the fragment's view, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentPaymentMethodAddSelectionBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPaymentMethodAddSelectionBinding {
            val cached = view?.getTag(property.name.hashCode()) as? FragmentPaymentMethodAddSelectionBinding
            if (cached == null) {
                val created = FragmentPaymentMethodAddSelectionBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    /**
     * Lives on the fragment instance rather than the view, so it outlives view recreation while
     * the fragment stays on the back stack; it is never written to the saved-state bundle.
     */
    private var selectedOption: PaymentMethodAddOptions = PaymentMethodAddOptions.NONE_SELECTED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            setNavigationOnClickListener { NavigationHelper.navigateUp(this@PaymentMethodAddSelectionFragment) }
            setOnMenuItemClickListener {
                NavigationHelper.popBackStackTo(this@PaymentMethodAddSelectionFragment, R.id.nav_graph_payment_method)
                // Returning true marks the menu click as handled.
                true
            }
        }

        // Restores the enabled state from a choice made before the view was recreated; on first
        // creation this disables the button.
        binding.selectPaymentButton.isEnabled = selectedOption != PaymentMethodAddOptions.NONE_SELECTED
        binding.newBankAccountRadio.setOnClickListener {
            selectedOption = PaymentMethodAddOptions.NEW_ACCOUNT
            binding.selectPaymentButton.isEnabled = true
        }
        binding.newCreditCardRadio.setOnClickListener {
            selectedOption = PaymentMethodAddOptions.NEW_CARD
            binding.selectPaymentButton.isEnabled = true
        }

        binding.selectPaymentButton.setOnClickListener {
            when (selectedOption) {
                PaymentMethodAddOptions.NEW_ACCOUNT -> {
                    NavigationHelper.navigate(this@PaymentMethodAddSelectionFragment,
                            PaymentMethodNavigation.goToBankAccountForm())
                }
                PaymentMethodAddOptions.NEW_CARD -> {
                    NavigationHelper.navigate(this@PaymentMethodAddSelectionFragment,
                            PaymentMethodNavigation.goToCreditCardIframe(null))
                }
                // With no choice there is nowhere to go, so the button is disabled again.
                PaymentMethodAddOptions.NONE_SELECTED -> {
                    binding.selectPaymentButton.isEnabled = false
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
