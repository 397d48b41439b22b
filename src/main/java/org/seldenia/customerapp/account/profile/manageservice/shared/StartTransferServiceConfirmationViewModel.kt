/*
 * Drives a confirmation screen for starting or transferring service. setUp must run first: it
 * reads the stored service application, loads the stop and start premises when they are missing or
 * stale, and publishes the address and info pair for the flow. selectService republishes the
 * cached pair for the chosen side. onSubmitClicked sends analytics, prepares the application, then
 * submits it. It raises and clears the submitting flag around this work and ends with a Submitted
 * or Idle navigation event.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.AdditionalInfo
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServiceApplication
import app.service.ServiceApplicationRepository
import app.analytics.manageservice.LevelizedBillingEvents
import app.analytics.manageservice.PaperlessEvents
import app.analytics.manageservice.RoundItUpEvents
import app.account.service.isStart
import app.account.service.isTransfer
import app.account.session.Result

public class StartTransferServiceConfirmationViewModel(
    private val accountRepository: AccountRepository,
    private val serviceApplicationRepository: ServiceApplicationRepository,
    private val analyticsHandler: EventDispatcher,
) : ViewModel() {
    /**
     * Kept across setUp calls, so a premise is reloaded only when the application's premise id no
     * longer matches the cached one.
     */
    private var startPremise: Premise? = null
    private var stopPremise: Premise? = null

    /**
     * Both are lateinit, so calling onSubmitClicked before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceApplication: ServiceApplication
    private lateinit var flow: ManageServiceFlow

    private val submitting: MutableLiveData<Event<Boolean>> = MutableLiveData()
    public val submittingData: LiveData<Event<Boolean>> = submitting.distinctUntilChanged()

    private val serviceEvent: MutableLiveData<Event<Pair<String, String>>> = MutableLiveData()
    public val serviceData: LiveData<Event<Pair<String, String>>> = serviceEvent.distinctUntilChanged()

    private val navigationEvent: MutableLiveData<Event<SubmitState>> = MutableLiveData()
    internal val navigationData: LiveData<Event<SubmitState>> = navigationEvent.distinctUntilChanged()

    /**
     * These stay empty until the matching premise loads, so an early selectService publishes an
     * empty address with empty info.
     */
    private var startInfo = ""
    private var stopInfo = ""

    public fun selectService(selectedServiceType: ServiceType) {
        when (selectedServiceType) {
            ServiceType.StartService -> {
                serviceEvent.value = Event(startPremise?.formattedAddress.orEmpty() to startInfo)
            }

            ServiceType.StopService -> {
                serviceEvent.value = Event(stopPremise?.formattedAddress.orEmpty() to stopInfo)
            }
        }
    }

    public fun onSubmitClicked() {
        submitting.value = Event(true)

        viewModelScope.launch {
            // Captures the field once, so this coroutine keeps working on the same application
            // even if setUp reassigns the field meanwhile.
            val application = serviceApplication

            // Only the start application's additional info is tracked, and this happens before
            // preparing, so the events go out even when preparing fails.
            application.startApplication?.additionalInfo?.forEach { trackAdditionalInfo(it) }
            val result = serviceApplicationRepository.prepareApplication(application)
            if (result is Result.Success) {
                submitServiceApplication(result.body)
            } else {
                submitting.value = Event(false)
                navigationEvent.value = Event(SubmitState.Idle)
            }
        }
    }

    public fun setUp(flow: ManageServiceFlow) {
        serviceApplication = serviceApplicationRepository.getServiceApplication()
        this.flow = flow

        viewModelScope.launch {
            // The stop side is handled first; when the flow is also a start, the start selection
            // below replaces the pair published here.
            val isTransfer = flow.isTransfer

            if (isTransfer) {
                val application = serviceApplication
                val stopPremiseId = application.stopApplication?.premise

                // Reload when nothing is cached yet or the cached premise no longer matches
                if (stopPremise == null || stopPremise?.id != stopPremiseId) {
                    loadStopPremise()
                }

                selectService(ServiceType.StopService)
            }

            val startPremiseId = serviceApplication.startApplication?.premise
            // Example: a cached id "A" with the application's premise "B" triggers a reload. A
            // null premise id differs from any cached non-null id, so it also reloads.
            if (startPremise == null || startPremise?.id != startPremiseId) {
                setUpStartInfo()
            }

            if (flow.isStart) {
                selectService(ServiceType.StartService)
            }
        }
    }

    private fun trackAdditionalInfo(info: AdditionalInfo) {
        // Any flow that is not a transfer is reported as START.
        val analyticsFlow = when {
            flow.isTransfer -> AnalyticsManageServiceFlow.TRANSFER
            else -> AnalyticsManageServiceFlow.START
        }
        // Only the exact string "true" counts as enabled; any other value is tracked as
        // unenrollment.
        val enabled = info.value == "true"

        val event = when (info.key) {
            "enrollInPaperlessBilling" -> {
                if (enabled) {
                    PaperlessEvents.paperlessSignup(analyticsFlow)
                } else {
                    PaperlessEvents.paperlessUnenrollment(analyticsFlow)
                }
            }
            "enrollInLevelizedBilling" -> {
                if (enabled) {
                    LevelizedBillingEvents.levelizedBillingSignup(analyticsFlow)
                } else {
                    LevelizedBillingEvents.levelizedBillingUnenrollment(analyticsFlow)
                }
            }
            "enrollInRoundItUp" -> {
                if (enabled) {
                    RoundItUpEvents.roundItUpSignup(analyticsFlow)
                } else {
                    RoundItUpEvents.roundItUpUnenrollment(analyticsFlow)
                }
            }
            else -> {
                // Unrecognised keys produce no event and are not dispatched.
                null
            }
        }

        event?.let { analyticsHandler.dispatchEvent(it) }
    }

    private suspend fun setUpStartInfo() {
        // If the repository returns null, the function returns early: the old premise and
        // startInfo are kept, and startPremise stays null if nothing was cached.
        startPremise = serviceApplicationRepository.getStartPremise() ?: return
        startInfo = serviceApplicationRepository.getStartServicePointInfo()
    }

    private fun loadStopPremise() {
        // This mirrors setUpStartInfo, but the function is not suspending and takes its info from
        // getServicePointIds.
        stopPremise = serviceApplicationRepository.getStopPremise() ?: return
        stopInfo = serviceApplicationRepository.getServicePointIds()
    }

    private suspend fun submitServiceApplication(application: ServiceApplication) {
        val result = serviceApplicationRepository.submitStartApplication(application)
        if (result is Result.Success) {
            // The application returned by the submit is cached, not the one that was sent.
            serviceApplicationRepository.cacheServiceApplication(result.body)
            navigationEvent.value = Event(SubmitState.Submitted(result.body))
        } else {
            navigationEvent.value = Event(SubmitState.Idle)
        }
        // Submitting is cleared only after the navigation event, on both the success and the
        // failure branch.
        submitting.value = Event(false)
    }

    public companion object
}
