/*
 * Gives the success screen shown after a start or stop service request its premise address, stop
 * reference and start service point text, all read from the service application repository. The
 * caller passes the flow to setFlow, which picks which of the two loaders run. The start loader
 * runs in a coroutine because the service point lookup suspends. The stop loader sets its values
 * at once. Each value is wrapped in an Event and exposed through distinctUntilChanged LiveData.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.core.viewmodel.Event
import app.service.ServiceApplicationRepository

class StartStopServiceSuccessViewModel(
  private val accountRepository: AccountRepository,
  private val serviceApplicationRepository: ServiceApplicationRepository
): ViewModel() {

  private lateinit var flow: ManageServiceFlow

  private val stopPremiseData = MutableLiveData<Event<String>>()
  val stopPremise: LiveData<Event<String>> = stopPremiseData.distinctUntilChanged()

  private val stopReferenceData = MutableLiveData<Event<String>>()
  val stopReference: LiveData<Event<String>> = stopReferenceData.distinctUntilChanged()

  private val startPremiseData = MutableLiveData<Event<String>>()
  val startPremise: LiveData<Event<String>> = startPremiseData.distinctUntilChanged()

  private val startServicePointData = MutableLiveData<Event<String>>()
  val startServicePoint: LiveData<Event<String>> = startServicePointData.distinctUntilChanged()

  /**
   * Both loaders assign LiveData.value, and the stop loader does so synchronously, so this must be
   * called on the main thread.
   */
  fun setFlow(manageServiceFlow: ManageServiceFlow) {
    flow = manageServiceFlow
    when (flow) {
      ManageServiceFlow.Start -> setUpStartInfo()
      ManageServiceFlow.Stop -> setUpStopInfo()

      // Any other flow shows both the stop and the start info
      else -> { setUpStopInfo(); setUpStartInfo() }
    }
  }

  private fun setUpStartInfo() {
    viewModelScope.launch {
      // A null start premise ends the coroutine before the service point lookup, so neither start
      // value is ever emitted.
      val startPremise = serviceApplicationRepository.getStartPremise() ?: return@launch
      startPremiseData.value = Event(startPremise.formattedAddress)
      getStartServicePointInfo()
    }
  }

  private fun setUpStopInfo() {
    // A null stop premise likewise skips loadStopReference, leaving both stop values unset.
    val stopPremise = serviceApplicationRepository.getStopPremise() ?: return
    stopPremiseData.value = Event(stopPremise.formattedAddress)
    loadStopReference()
  }

  private suspend fun getStartServicePointInfo() {
    startServicePointData.value = Event(
      serviceApplicationRepository.getStartServicePointInfo()
    )
  }

  private fun loadStopReference() {
    stopReferenceData.value = Event(serviceApplicationRepository.getServicePointIds())
  }

}
