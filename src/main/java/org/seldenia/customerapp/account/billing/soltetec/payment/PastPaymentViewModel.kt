/*
 * Holds the payment shown on the detail screen and cancels it through PaymentRepository,
 * publishing the loading state and the outcome as Event-wrapped LiveData. Date formatting is
 * delegated to the injected DateFormatter.
 */
package org.seldenia.customerapp.account.billing.soltetec.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.util2.DateFormatter
import java.util.Date
import kotlinx.coroutines.launch
import app.account.session.Result as Result2
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Payment
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository

class PastPaymentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val paymentRepository: PaymentRepository,
    dateFormatter: DateFormatter
) : ViewModel(), DateFormatter by dateFormatter {
    lateinit var payment: Payment

    private val mutableUpdateResult: MutableLiveData<Event<PaymentUpdate>> = MutableLiveData()
    val updateResult: LiveData<Event<PaymentUpdate>> = mutableUpdateResult.distinctUntilChanged()
    private val mutableCancelState: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val cancelState: LiveData<Event<Boolean>> = mutableCancelState.distinctUntilChanged()

    fun getFormattedDate(date: Date): String {
        return formatDate(date)
    }

    fun deletePayment() {
        // viewModelScope runs on the main thread, so assigning value directly is allowed. The
        // loading flag is set to true before the repository call and back to false only after the
        // result has been published. Clearing the view model cancels the call.
        viewModelScope.launch {
            mutableCancelState.value = Event(true)
            when (val result = paymentRepository.cancelPayment(payment)) {
                is Result2.Success -> Event(PaymentUpdate.Success(result.body)).also { mutableUpdateResult.value = it }
                is Result2.Failure -> Event(PaymentUpdate.Failure).also { mutableUpdateResult.value = it }
            }
            mutableCancelState.value = Event(false)
        }
    }
}
