/*
 * Extension functions pass a payment amount between navigation destinations through the saved
 * state of back stack entries. The setters write the amount under the "paymentAmount" key of the
 * entry that getTargetBackStackEntry picks, and the getters observe that key on the current entry.
 * If no entry is found, the amount is silently dropped.
 */
package app.payment2

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.account.ui.getTargetBackStackEntry

fun Fragment.setPaymentAmount(amount: Double, targetNavigationId: Int? = null) = this.findNavController().setPaymentAmount(amount, targetNavigationId)

fun NavController.setPaymentAmount(amount: Double, targetNavigationId: Int?) {
    this.getTargetBackStackEntry(targetNavigationId)?.let { navBackStackEntry ->
        navBackStackEntry.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.set("paymentAmount", amount)
        }
    }
}

fun Fragment.getPaymentAmount(): MutableLiveData<Double>? = this.findNavController().getPaymentAmount()

/**
 * Reads the same "paymentAmount" key that setPaymentAmount writes; gives null when there is no
 * current back stack entry.
 */
fun NavController.getPaymentAmount(): MutableLiveData<Double>? =
        this.currentBackStackEntry?.savedStateHandle?.getLiveData("paymentAmount")
