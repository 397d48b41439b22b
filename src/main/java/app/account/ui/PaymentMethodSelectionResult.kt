/*
 * Passes a PaymentMethodSelection back through the navigation back stack. The sender writes it
 * into the target entry's SavedStateHandle, and the receiving screen observes the same key on its
 * own entry.
 */
package app.account.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import org.seldenia.customerapp.account.payment.selectpaymentmethod.PaymentMethodSelection

/**
 * Hands the payment method chosen on this screen to the screen it returns to.
 */
fun Fragment.setPaymentMethodSelection(selection: PaymentMethodSelection, destinationId: Int? = null) {
  // The key must match the one read below. If no entry is found, nothing is stored.
  findNavController().getTargetBackStackEntry(destinationId)
    ?.savedStateHandle
    ?.set("paymentMethodSelection", selection)
}

/**
 * The payment method handed back to this screen by setPaymentMethodSelection, if any.
 */
fun Fragment.getPaymentMethodSelection(): MutableLiveData<PaymentMethodSelection>? =
  findNavController().currentBackStackEntry
    ?.savedStateHandle
    ?.getLiveData("paymentMethodSelection")
