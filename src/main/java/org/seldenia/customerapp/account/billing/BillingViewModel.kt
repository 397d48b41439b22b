/*
 * Loads a customer's billing data and exposes it to a screen as LiveData, most values wrapped in
 * Event. setUpBilling drives the main path: it loads the person, then the billing accounts. From
 * the accounts it picks the current one, looks up its premises, builds the header and builds the
 * notices. It then fetches alerts once and finally the link rows with promotions. Choosing a
 * premise, either automatically after premises load or through onPremiseSelected, fetches service
 * points and consumption, and the usage charts are built from the consumption. The cached person,
 * billingAccounts, selectedPremiseId and alertsHandled are shared between these steps, so account
 * switching and account item building only work after a load has filled the cache.
 */
package org.seldenia.customerapp.account.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account.AccountRepository
import app.account.session.Result as Result2
import org.seldenia.customerapp.account.accountswitch.AccountItem
import app.billing.links.LinkRowItem
import app.network.dataOrNull
import app.prefs.AppPreferences
import app.providers2.Resolver
import app.repository.providers.UserRepositoryBridge
import app.util.PromptGate.shouldShowPrompt
import app.util2.DateFormatter
import app.model.UsageEstimate

import billing.BillingHeader
import billing.usage.ChartItems

import logging.AppLogger

import org.seldenia.customerapp.repository.repositories.consumption.ConsumptionRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.seldenia.customerapp.account.billing.list.charts.ChartItem
import org.seldenia.customerapp.account.dortara.ServicePointItem
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account
import java.io.File
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Consumption
import org.seldenia.customerapp.model.Alert
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServicePoint

import brilerex.BrileRex
import brilerex.BrileRexCashOnly
import brilerex.BrileRexFinalNoticeExtended
import brilerex.BrileRexMessageNotice
import brilerex.BrileRexMessageReminder
import brilerex.BrileRexPastDue
import brilerex.NoticeDefault
import brilerex.NoticeQuaternary
import brilerex.NoticeSecondary
import brilerex.NoticeTertiary
import brilerex.WarningDefault

import org.seldenia.customerapp.repository.repositories.person.PersonRepository

import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository

import org.seldenia.customerapp.repository.repositories.promotion.PromotionRepository

/**
 * Most public methods launch work in viewModelScope and report only through the LiveData fields,
 * so callers observe results rather than receive return values.
 */
class BillingViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val personRepository: PersonRepository,
    private val consumptionRepository: ConsumptionRepository,
    private val premiseRepository: PremiseRepository,
    private val promotionRepository: PromotionRepository,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter,
    private val servicePointRepository: Resolver,
    private val userRepository: UserRepositoryBridge,
) : ViewModel() {

    /**
     * Read when the header is built to set hasMultipleAccounts; while null it counts as zero
     * accounts, so the header shows a single account.
     */
    private var person: Person? = null
    /**
     * Set after the first alerts result is handled, whether success or failure, so later
     * setUpBilling calls such as forced refreshes skip the alerts fetch.
     */
    private var alertsHandled = false
    /**
     * Cache used by buildAccountItems, onAccountChanged and updateAccount; it stays null until a
     * fetch returns accounts, so until then those methods yield an empty array or do nothing.
     */
    private var billingAccounts: List<BillingAccount>? = null

    private val _alerts = MutableLiveData<Event<List<Alert>>>()
    val alerts: LiveData<Event<List<Alert>>> = _alerts

    private val _accountNotices = MutableLiveData<Event<List<BrileRex>>>()
    val accountNotices: LiveData<Event<List<BrileRex>>> = _accountNotices

    private val _usageGroups = MutableLiveData<Event<List<ChartItems>>>()
    val usageGroups: LiveData<Event<List<ChartItems>>> = _usageGroups

    private val _accountHeader = MutableLiveData<Event<List<BillingHeader>>>()
    val accountHeader: LiveData<Event<List<BillingHeader>>> = _accountHeader

    private val _promotions = MutableLiveData<Event<List<LinkRowItem>>>()
    val promotions: LiveData<Event<List<LinkRowItem>>> = _promotions

    private val _premiseWarnings = MutableLiveData<Event<List<LinkRowItem>>>()
    val premiseWarnings: LiveData<Event<List<LinkRowItem>>> = _premiseWarnings

    private val _isLoading = MutableLiveData<Event<Boolean>>()
    val isLoading: LiveData<Event<Boolean>> = _isLoading.distinctUntilChanged()
    private val _bill = MutableLiveData<Event<File>>()
    val bill: LiveData<Event<File>> = _bill

    /**
     * A plain list rather than an Event, so a new observer receives it again; onPremiseSelected
     * also reads it back when no list is passed in.
     */
    private val _premises = MutableLiveData<List<Premise>>()
    val premises: LiveData<List<Premise>> = _premises

    private val _fiberLoginUrl = MutableLiveData<Event<String>>()
    val fiberLoginUrl: LiveData<Event<String>> = _fiberLoginUrl.distinctUntilChanged()

    private val _servicePoints = MutableLiveData<List<ServicePoint>>()
    val servicePoints: LiveData<List<ServicePoint>> =
        _servicePoints.distinctUntilChanged()

    /**
     * An empty id never matches a premise in getPremiseData, so the first load selects the first
     * premise.
     */
    private var selectedPremiseId: String = ""
    private var selectedAccountId: String = ""

    /**
     * Runs in a coroutine because building the header may suspend for the prepaid estimate; a null
     * header leaves the previous header in place.
     */
    private fun updateAccountHeader(account: BillingAccount) {
        viewModelScope.launch {
            val header = account.getBillingHeaderFromAccount() ?: return@launch
            _accountHeader.value = Event(listOf(header))
        }
    }


    /**
     * Returned as a Deferred so setUpBilling can await it before fetching alerts. If no accounts
     * come back, the cache and the current account are left unchanged. The stored current account
     * is matched by id. For example, with stored id A2 and accounts [A1, A2] it picks A2, while
     * with no stored account the empty id matches nothing and it falls back to first(), so the
     * list must not be empty.
     */
    private fun billingAccountsAsync(forceRefresh: Boolean) = viewModelScope.async {
        val currentAccountId =
            accountRepository.getAccount()?.id ?: ""
        val accounts =
            accountRepository.getBillingAccounts(forceRefresh) ?: return@async
        billingAccounts = accounts
        val current =
            accounts.find { it.account.id == currentAccountId } ?: accounts.first()
        val currentAcct = current.account
        // Set before premises and link rows are loaded so later getAccount calls see this account.
        accountRepository.setCurrentAccount(currentAcct)
        getPremiseData(currentAcct.premises)
        updateAccountHeader(current)
        current.handleAccountNotices()
    }

    /**
     * The fetchAllAccounts result is cast to a result carrying alerts before it is handled.
     */
    private fun fetchAlertsAsync() = viewModelScope.async {
        val result = accountRepository.fetchAllAccounts()
        @Suppress("UNCHECKED_CAST")
        handleAlertsResult(result as Result2<List<Alert>>)
    }

    /**
     * Prepaid accounts show absoluteBalance and a two-week usage estimate taken from the account
     * details. Other accounts show currentBalance with no estimate. Only the first bill and the
     * first premise address are used. hasMultipleAccounts is true when the person has more than
     * one account, e.g. 2 gives true while a null person gives 0 and so false.
     */
    private suspend fun BillingAccount?.getBillingHeaderFromAccount(): BillingHeader? {
        if (this == null) return null
        val acct = account
        val bill = bill.firstOrNull()

        val amount = if (acct.isPrepaid) {
            acct.absoluteBalance
        } else {
            acct.currentBalance
        }

        val twoWeeksEstimate =
            if (acct.isPrepaid) {
                (accountRepository.getAccountDetails(acct.id).dataOrNull() as? UsageEstimate)
                    ?.twoWeekEstimate
            } else null

        return BillingHeader(
            accountId = acct.id,
            currentBalance = amount,
            billDueAmount = bill?.dueAmount,
            billDueDate = bill?.dueDate,
            billDate = bill?.billDate,
            premiseAddress = premise.firstOrNull()?.address ?: "",
            hasMultipleAccounts = (person?.accounts?.size ?: 0) > 1,
            isAutoPay = acct.isAutoPay,
            isSelectPay = acct.hasSelectPay,
            isPrePay = acct.isPrepaid,
            isLevelizedBilling = acct.hasAvgBill,
            prePayUsageAverage = twoWeeksEstimate,
        )
    }

    // Latest record, the one a year before it, the previous one and the one a year before that
    private fun buildChartItem(records: List<Consumption>): ChartItem {
        // Records must be in ascending date order. With 14 records, lastIndex is 13, so the slots
        // read indexes 13, 1, 12 and 0. With 12 records the year-ago index is -1, so getOrNull
        // gives null for both year-ago slots.
        val mostRecent = records.lastOrNull()
        val yearAgo = records.getOrNull(records.lastIndex - 12)
        val last = records.getOrNull(records.lastIndex - 1)
        val lastYearAgo = records.getOrNull(records.lastIndex - 13)
        return ChartItem(
            thisMonth = mostRecent,
            thisMonthLastYear = yearAgo,
            lastMonth = last,
            lastMonthLastYear = lastYearAgo
        )
    }

    /**
     * Adds a cash-only notice first. The final-notice extension path applies only to
     * non-commercial accounts that have active collections or active severance with the matching
     * preference flag on. Past-due is checked only when that path is not taken.
     */
    private suspend fun Account.getPostPayNotices(): List<BrileRex> {
        val acct = this
        val notices = mutableListOf<BrileRex>()
        if (acct.isCashOnly) {
            notices.add(BrileRexCashOnly(accountId = acct.id))
        }
        val showFinalNoticeExtension = (appPreferences.isShowFinalNoticeExtensionForCollections
                && acct.hasActiveCollections && !acct.isCommercialAccount) ||
                (appPreferences.isShowFinalNoticeExtensionForSeverance
                        && acct.hasActiveSeverance && !acct.isCommercialAccount)

        if (showFinalNoticeExtension) {
            when (val result =
                accountRepository.getFinalNotice(acct.id)) {
                is Result2.Success -> {
                    // A success with no body returns the notices built so far, and a failed
                    // request adds nothing from this branch.
                    val finalNotice = result.body ?: return notices

                    // An account already at the maximum extension gets the notice with the
                    // formatted due date; any other account gets the default notice.
                    if (finalNotice.isDueDateAtMaxExtension()) {
                        BrileRexFinalNoticeExtended(
                            formattedExtensionDate = dateFormatter.formatDate(
                                finalNotice.currentFinalNoticeDueDate
                            )
                        ).let { notices.add(it) }
                    } else {
                        notices.add(NoticeDefault.INSTANCE)
                    }
                }
                else -> Unit
            }
        } else {
            if (acct.hasPastDue) {
                acct.id.let { BrileRexPastDue(accountId = it).let { notices.add(it) } }
            }
        }
        return notices
    }

    /**
     * The when takes only the first matching condition, so at most one notice is returned and the
     * order of the branches sets the precedence.
     */
    private fun Account.buildSeverityNotices(): List<BrileRex> {
        val notices = mutableListOf<BrileRex>()
        val acct = this
        when {
            acct.isCreditWithSeverall -> notices.add(NoticeSecondary.INSTANCE)
            acct.isCreditWithSonp -> notices.add(NoticeQuaternary.INSTANCE)
            acct.isPrepaidMidBalance -> notices.add(WarningDefault.INSTANCE)
            acct.isPrepaidLowBalance -> notices.add(NoticeTertiary.INSTANCE)
        }
        return notices
    }


    /**
     * Messages that are neither notifications nor reminders are dropped. The rest of the work is
     * launched because the post-pay notices suspend. Each call posts a fresh Event, replacing the
     * earlier notices.
     */
    private fun BillingAccount.handleAccountNotices() {
        val acct = this.account
        val accountNotices = mutableListOf<BrileRex>()
        message.forEach {
            if (it.isNotification) {
                accountNotices.add(
                    BrileRexMessageNotice(
                        accountId = acct.id,
                        message = it.message
                    )
                )
            } else if (it.isReminder) {
                accountNotices.add(
                    BrileRexMessageReminder(
                        accountId = acct.id,
                        message = it.message
                    )
                )
            }
        }
        viewModelScope.launch {
            if (acct.isPrepaid) {
                accountNotices.addAll(acct.buildSeverityNotices())
            } else {
                accountNotices.addAll(acct.getPostPayNotices())
            }
            when {
                // sortBy is stable and ascending by severity, so notices with equal severity keep
                // their insertion order.
                accountNotices.size > 1 -> accountNotices.sortBy { it.severity }
            }
            // distinct removes entries that compare equal, such as a shared INSTANCE notice added
            // twice.
            _accountNotices.value = Event(accountNotices.distinct().toList())
        }
    }

    /**
     * A failure still posts an empty list, so observers get an event either way; both outcomes are
     * logged.
     */
    private fun handleAlertsResult(result: Result2<List<Alert>>) {
        when (result) {
            is Result2.Success -> {
                _alerts.value = Event(result.body)
                AppLogger.log(result.body.toString())
            }
            is Result2.Failure -> {
                _alerts.value = Event(emptyList())
                AppLogger.log(result.error.toString())
            }
        }
        alertsHandled = true
    }

    private fun getPremiseData(premises: List<String>) {
        // With no premise ids nothing is fetched, so premises, service points and usage keep their
        // previous values.
        if (premises.isEmpty()) return
        viewModelScope.launch {
            when (val result = premiseRepository.getPremisesByIds(premises)) {
                is Result2.Success -> {
                    _premises.value = result.body
                    // Keeps the previously selected premise if it is still in the new list,
                    // otherwise takes the first one; an empty list selects nothing.
                    val target =
                        result.body.find { it.id.isNotEmpty() && it.id == selectedPremiseId }
                            ?: result.body.firstOrNull()
                    target?.let { onPremiseSelected(it.id, result.body) }
                }

                is Result2.Failure -> AppLogger.log(result.error.toString())
            }
        }
    }

    /**
     * A missing premise and a failed lookup both post an empty list, so an old premise's points
     * never remain.
     */
    private suspend fun getServicePoints(premise: Premise?) {
        val spts = premise?.servicePoints ?: run {
            _servicePoints.value = emptyList()
            return
        }
        val list = when (val resp = servicePointRepository.resolve(spts)) {
            is Result2.Success -> resp.body
            else -> emptyList()
        }
        _servicePoints.value = list
    }

    /**
     * Records are grouped by service agreement in order of first appearance, since toSet keeps
     * insertion order. Each group gives one ChartItem built from records sorted by end date. The
     * result is always a single ChartItems, which holds an empty list when no records pass the
     * filter.
     */
    private fun buildUsageGroups(data: List<Consumption>) {
        val consumption = data.filter { it.isUnlistedTypeCode }
            .sortedBy { it.typeCode }
        val accountIds = consumption.map { it.serviceAgreementId }.toSet()
        val items = mutableListOf<ChartItem>()
        for (id in accountIds) {
            val accountRecords =
                consumption.filter { it.serviceAgreementId == id }
            items.add(buildChartItem(accountRecords.sortedBy { it.endDate }))
        }
        _usageGroups.value = Event(listOf(ChartItems(chartItems = items)))
    }

    /**
     * Appends the offers row to the given rows. The new icon shows when any promotion was edited
     * after the stored timestamp for the current account. With no stored timestamp, -1 makes any
     * dated promotion count as new, while promotions with no edit date never do.
     */
    private suspend fun List<LinkRowItem>.loadPromotions() {
        val list = this
        val result = promotionRepository.getPromotionsForAccount()
        val promotions = when (result) {
            is Result2.Success -> {
                val accountId = accountRepository.getAccount()?.id
                val lastSeen = appPreferences.promotionTimestamps[accountId] ?: -1L
                val hasNew = result.body.any { promo ->
                    promo.lastEditedDate?.let { it.time > lastSeen } == true
                }
                list.toMutableList().apply {
                    add(LinkRowItem.OffersAndPromotions(showNewIcon = hasNew))
                }
            }

            else -> {
                // A failed promotions request still shows the offers row, but without the icon.
                list.toMutableList().apply {
                    add(LinkRowItem.OffersAndPromotions(showNewIcon = false))
                }
            }
        }
        _promotions.value = Event(
            promotions
        )
    }

    /**
     * A null current account is treated as not prepaid. Prepaid accounts get usage rows and the
     * others get bill rows.
     */
    private suspend fun populateLinkRowItems() {
        val current = accountRepository.getAccount()
        val isPrepaid =
            (current?.isPrepaid == true)
        val defaultRowItems = if (isPrepaid) {
            listOf(
                LinkRowItem.UsageAndPayments,
                LinkRowItem.PaymentMethod,
                LinkRowItem.BillingPrograms,
                LinkRowItem.Fiber,
            )
        } else {
            listOf(
                LinkRowItem.BillsAndPayments,
                LinkRowItem.PaymentMethod,
                LinkRowItem.BillingPrograms,
                LinkRowItem.Fiber,
            )
        }
        // Posted first so the rows appear before promotions load; loadPromotions then replaces
        // them with the same list plus the offers row.
        _promotions.value = Event(defaultRowItems)
        defaultRowItems.loadPromotions()
    }

    /**
     * Loading ends after the link rows are posted, but premise, header and notice work launched by
     * the accounts step may still be running.
     */
    fun setUpBilling(forceRefresh: Boolean = false) {
        _isLoading.value = Event(true)
        viewModelScope.launch {
            // Loaded before the accounts so the header built from them can count the person's
            // accounts.
            person = personRepository.getPerson()
            billingAccountsAsync(forceRefresh).await()
            if (alertsHandled.not()) {
                fetchAlertsAsync().await()
            }
            populateLinkRowItems()
            _isLoading.value = Event(false)
        }
    }

    fun canShowPrompt(): Boolean = shouldShowPrompt(appPreferences)

    fun updateAccount(updatedAccount: Account) {
        viewModelScope.launch {
            // If the refresh returns null, the old cache is kept. The header is updated only when
            // the updated account is found in the cache.
            accountRepository.getBillingAccounts()?.let { accounts ->
                billingAccounts = accounts
            }
            accountRepository.setCurrentAccount(updatedAccount)
            getPremiseData(updatedAccount.premises)
            billingAccounts?.find { it.account.id == updatedAccount.id }
                ?.let { updateAccountHeader(it) }
        }
    }

    /**
     * Leaves out the current account and uses an empty address when an account has no premise;
     * with no cache it returns an empty array.
     */
    fun buildAccountItems(currentId: String): Array<AccountItem> =
        billingAccounts
            ?.filter { it.account.id != currentId }
            ?.map { am ->
                AccountItem(
                    accountId = am.account.id,
                    billingAddress = am.premise.firstOrNull()?.address.orEmpty()
                )
            }?.toTypedArray() ?: emptyArray()

    /**
     * The amount is passed as a Double, and only a success posts the file, so failures produce no
     * event.
     */
    fun getBill(accountId: String, billDate: String, dueAmount: Int) {
        viewModelScope.launch {
            val result = accountRepository.updateBillingAmount(accountId, billDate, dueAmount.toDouble())
            if (result is Result2.Success) _bill.value = Event(result.body as File)
        }
    }

    /**
     * The logout body is posted as the URL, and any failure posts an empty string.
     */
    fun getFiberLoginUrl() {
        viewModelScope.launch {
            when (val result = userRepository.logout()) {
                is Result2.Success<*> -> _fiberLoginUrl.value = Event(result.body as String)
                else -> _fiberLoginUrl.value = Event("")
            }
        }
    }

    fun buildServicePointItems(): Array<ServicePointItem> {
        val list = mutableListOf<ServicePointItem>()
        servicePoints.value?.forEach {
            // Only points with a smart meter, a standard sewer type and a known utility are kept.
            if (it.hasSmartMeter() && it.isStandardSewerType && it.utilityType != ServicePoint.UtilityType.Unknown) {
                // A combined water and sewer point adds a virtual wastewater item before its real
                // item, so one such point yields two entries.
                if (it.isCombinedWaterSewer) {
                    list.add(
                        ServicePointItem(
                            id = it.id,
                            utility = ServicePoint.UtilityType.Wastewater,
                            isVirtual = true,
                            meterId = it.meter,
                            premiseId = it.premise,
                        )
                    )
                }
                list.add(
                    ServicePointItem(
                        id = it.id,
                        utility = it.utilityType,
                        isVirtual = false,
                        meterId = it.meter,
                        premiseId = it.premise,
                    )
                )
            }
        }
        // Items are ordered by utility label, and a null label sorts first.
        if (list.size > 1) list.sortBy { it.utility?.label }
        return list.toTypedArray()
    }

    /**
     * An unknown id only records the selection; nothing is refreshed.
     */
    fun onAccountChanged(accountId: String) {
        selectedAccountId = accountId
        val chosen = billingAccounts?.find { it.account.id == accountId } ?: return
        chosen.let { am ->
            updateAccountHeader(am)
            am.handleAccountNotices()
            // The account is stored as current before the link rows are rebuilt, so those rows and
            // promotions use this account.
            accountRepository.setCurrentAccount(am.account)
            getPremiseData(am.account.premises)
            viewModelScope.launch { populateLinkRowItems() }
        }
    }

    /**
     * Uses the passed list first and falls back to the cached premises; an unknown id clears the
     * service points. Service points are resolved before consumption is fetched.
     */
    fun onPremiseSelected(premiseId: String, premiseList: List<Premise>? = null) {
        selectedPremiseId = premiseId
        viewModelScope.launch {
            val premise = premiseList?.find { it.id == premiseId }
                ?: _premises.value?.find { it.id == premiseId }
            getServicePoints(premise)
            when (val result = consumptionRepository.fetchConsumption(premiseId)) {
                is Result2.Success -> {
                    buildUsageGroups(result.body)
                }

                is Result2.Failure -> {
                    AppLogger.log(result.error.toString())
                    // On failure an empty group list is posted, unlike a success with no records,
                    // which posts one empty group.
                    _usageGroups.value = Event(emptyList())
                }
            }
        }
    }
}
