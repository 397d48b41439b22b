/*
 * Backs a screen that lists usage notification thresholds for one utility at one premise. setUp
 * starts two coroutines: one loads the account's premises into nearbyPremises, and the other loads
 * all thresholds and, if a report type is already chosen, rebuilds its rows. selectPremise
 * resolves the premise's service points into at most one electric, one gas and one water
 * UsageReportType. selectUsageReportType then filters the cached thresholds to that service point
 * and utility and emits monthly, weekly and daily rows, which toNotificationInfo turns into
 * navigation arguments. Failures are only logged and leave earlier values in place.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.usage

import app.account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.ConsumptionTimeSpan
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.NotificationInfo
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.Utility
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.NotificationThreshold
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServicePoint
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import app.account.session.Result as Result2
import app.providers2.Resolver
import app.factory2.NotificationThresholdRepository
import app.report.usage.UsageReportType
import usage.UsageLinkRowItem

class UsageThresholdsViewModel(
    private val handle: SavedStateHandle,
    private val premiseRepository: PremiseRepository,
    private val servicePointRepository: Resolver,
    private val notificationThresholdRepository: NotificationThresholdRepository,
    private val accountRepository: AccountRepository
) : ViewModel() {

    var premise: Premise? = null
        private set

    var usageReportType: UsageReportType? = null
        private set

    private val _loading = MutableLiveData<Event<Boolean>>()
    /**
     * distinctUntilChanged compares the Event wrappers, so whether repeated states are dropped
     * depends on how Event defines equality, not on the boolean alone.
     */
    val loading: LiveData<Event<Boolean>> = _loading.distinctUntilChanged()

    private val _thresholdItems = MutableLiveData<Event<List<UsageLinkRowItem>>>()
    /**
     * This one is not passed through distinctUntilChanged, so every rebuild of the rows is
     * delivered.
     */
    val thresholdItems: LiveData<Event<List<UsageLinkRowItem>>> = _thresholdItems

    private val _nearbyPremises = MutableLiveData<List<Premise>>()
    val nearbyPremises: LiveData<List<Premise>> = _nearbyPremises.distinctUntilChanged()

    private val _serviceTypes = MutableLiveData<List<UsageReportType>>()
    val serviceTypes: LiveData<List<UsageReportType>> = _serviceTypes.distinctUntilChanged()

    /**
     * Entries are only ever appended, so points from earlier selected premises can still be found
     * by id in selectUsageReportType.
     */
    private val servicePoints: MutableList<ServicePoint> = mutableListOf()
    /**
     * Stays empty until a load succeeds; a failed load keeps the previous list.
     */
    private var notificationThresholds: List<NotificationThreshold> = emptyList()

    /**
     * Both loads are launched without waiting and can finish in either order, so results should be
     * read from the LiveData rather than right after this returns.
     */
    fun setUp() {
        setUpAddresses()
        setUpNotificationThresholds()
    }

    fun selectPremise(premise: Premise) {
        // The premise is assigned before the coroutine starts, so toNotificationInfo uses the new
        // address even while service points are still loading.
        this.premise = premise
        setUpServiceTypes()
    }

    private fun setUpAddresses() = viewModelScope.launch {
        _loading.value = Event(true)
        val account = accountRepository.getAccount()

        // With no account, no request is made and nearbyPremises keeps its value, though loading
        // still returns to false.
        if (account != null) {
            when (val response = premiseRepository.getPremisesByIds(account.premises)) {
                is Result2.Success -> {
                    _nearbyPremises.value = response.body
                }
                is Result2.Failure -> AppLogger.error("Error finding nearby premises - ${response.error}")
            }
        }
        _loading.value = Event(false)
    }

    private fun setUpNotificationThresholds() = viewModelScope.launch {
        _loading.value = Event(true)
        val thresholdsResult = notificationThresholdRepository.findAllNotificationThresholds()

        when (thresholdsResult) {
            is Result2.Success -> {
                notificationThresholds = thresholdsResult.body
            }
            is Result2.Failure -> AppLogger.error("Error retrieving notification thresholds- ${thresholdsResult.error}")
        }

        // Re-applying the chosen type rebuilds the rows from the fresh thresholds; if no type has
        // been chosen yet, no rows are emitted.
        usageReportType?.let { selectUsageReportType(it) }
        _loading.value = Event(false)
    }

    private fun setUpServiceTypes() = viewModelScope.launch {
        _loading.value = Event(true)
        // An early return here resets loading to false first, when no premise or service point
        // ids are set.
        val currentPremise = premise ?: run { _loading.value = Event(false); return@launch }
        val currentServicePointIds = currentPremise.servicePoints ?: run { _loading.value = Event(false); return@launch }

        val servicePointsResult = servicePointRepository.resolve(currentServicePointIds)
        when (servicePointsResult) {
            is Result2.Success -> {
                val servicePoints = servicePointsResult.body
                val serviceTypes = mutableListOf<UsageReportType>()

                // find keeps only the first match for each utility, so two electric points still
                // give one Electric entry.
                servicePoints.find { it.isElectric }?.let {
                    serviceTypes.add(UsageReportType(Utility.Electric, it.id))
                    this@UsageThresholdsViewModel.servicePoints.add(it)
                }

                servicePoints.find { it.isGas }?.let {
                    serviceTypes.add(UsageReportType(Utility.Gas, it.id))
                    this@UsageThresholdsViewModel.servicePoints.add(it)
                }

                servicePoints.find { it.isWater }?.let {
                    serviceTypes.add(UsageReportType(Utility.Water, it.id))
                    this@UsageThresholdsViewModel.servicePoints.add(it)
                }

                // The electric, gas, water checks fix the list order; for example, points [water
                // W1, electric E1] give [Electric/E1, Water/W1].
                _serviceTypes.value = serviceTypes
            }

            is Result2.Failure -> AppLogger.error("Error finding service points - ${servicePointsResult.error}")
        }
        _loading.value = Event(false)
    }

    fun toNotificationInfo(rowItem: UsageLinkRowItem): NotificationInfo {
        val utility = rowItem.usageReportType.utilityInfo
        // Any other row text, including daily_consumption, maps to Daily.
        val span = when (rowItem.rowText) {
            R.string.weekly_consumption -> ConsumptionTimeSpan.Weekly
            R.string.monthly_consumption -> ConsumptionTimeSpan.Monthly
            else -> ConsumptionTimeSpan.Daily
        }
        val servicePointId = rowItem.usageReportType.servicePointId
        val thresholdId = rowItem.notificationThreshold
        // With no saved threshold, thresholdId is null and the value defaults to 0.0; a missing
        // premise or address gives an empty address.
        val value = thresholdId?.value ?: 0.0
        val address = premise?.address ?: ""
        return NotificationInfo(utility, span, thresholdId, servicePointId, value, address)
    }

    fun selectUsageReportType(usageReportType: UsageReportType) {
        this.usageReportType = usageReportType
        val servicePoint = servicePoints.find { it.id == usageReportType.servicePointId }
        // This is null when the id is not in the cached list, and then only thresholds whose own
        // servicePointId equals null can match.
        val servicePointId = servicePoint?.id

        val thresholds = notificationThresholds
            .filter { it.servicePointId == servicePointId && it.utilityType == usageReportType.utilityInfo.label }

        val utilityItems = mutableListOf<UsageLinkRowItem>()

        // Exactly three rows are always built, in the order monthly, weekly, daily. A period with
        // no threshold carries null, and if several thresholds share a period, the first in the
        // list is used.
        utilityItems.add(
            UsageLinkRowItem(
                R.string.monthly_consumption,
                thresholds.find { it.isMonthly },
                usageReportType
            )
        )

        utilityItems.add(
            UsageLinkRowItem(
                R.string.weekly_consumption,
                thresholds.find { it.isWeekly },
                usageReportType
            )
        )

        utilityItems.add(
            UsageLinkRowItem(
                R.string.daily_consumption,
                thresholds.find { it.isDaily },
                usageReportType
            )
        )

        _thresholdItems.value = Event(utilityItems)
    }
}
