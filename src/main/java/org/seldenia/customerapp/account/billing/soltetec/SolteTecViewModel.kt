/*
 * Backs a screen of past bills, usage summaries and payments for the current billing account,
 * merging them into one sorted row list that the UI can filter. setUsageMode is the entry point.
 * It reads the current billing account and posts rows built from the bills and payments already
 * held on it. It then fetches more payments, plus either bills or a usage summary range, and
 * rebuilds the rows. The private fields account, bills, payments and usageSummaries form a cache
 * shared by the reload check, the row builder and the lookups findPayment, onUsageDetail and
 * onBillDetail, so those lookups find items only after a load has filled them. One-shot results
 * such as bill downloads and loading flags are posted as Event values through LiveData.
 */
package org.seldenia.customerapp.account.billing.soltetec

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.util2.DateFormatter
import app.account.AccountRepository
import logging.AppLogger
import org.seldenia.customerapp.repository.repositories.bill.BillRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Bill
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Payment
import org.seldenia.customerapp.model.UsageHistorySummary
import org.seldenia.customerapp.repository.repositories.usage.UsageHistorySummaryRepository
import app.prefs.AppPreferences
import app.util.shouldShowPrompt
import app.network.dataOrNull
import app.model.UsageEstimate
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import app.account.session.Result as Result2
import java.io.File
import soltetec.PastBillRowItem
import java.time.LocalDate

/**
 * Date formatting is delegated to the injected DateFormatter, which is how onBillDetail can call
 * formatDate directly.
 */
class SolteTecViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val billRepository: BillRepository,
    private val paymentRepository: PaymentRepository,
    private val usageHistorySummaryRepository: UsageHistorySummaryRepository,
    private val appPreferences: AppPreferences,
    dateFormatter: DateFormatter,
) : ViewModel(), DateFormatter by dateFormatter {

    /**
     * Set by setUsageMode and read by buildRows to choose bills or usage summaries as the
     * bill-side rows.
     */
    private var usageMode: Boolean = false
    /**
     * Last loaded billing account; compared in needsReload and read by findPayment.
     */
    private var account: BillingAccount? = null
    /**
     * These lists start empty and are replaced only by a load, so while any needed one is empty,
     * needsReload returns true.
     */
    private var bills: List<Bill> = emptyList()
    private var payments: List<Payment> = emptyList()
    private var usageSummaries: List<UsageHistorySummary> = emptyList()
    // Bills and payments

    private val _rows = MutableLiveData<List<PastBillRowItem>>()
    /**
     * Receives only the early list built from the account's held bills and payments before any
     * fetch; the merged result goes to filteredRows.
     */
    val rows: LiveData<List<PastBillRowItem>> = _rows.distinctUntilChanged()

    private val _filteredRows = MutableLiveData<List<PastBillRowItem>>()
    /**
     * Receives the full merged list after each load and the subsets chosen by applyFilter.
     */
    val filteredRows: LiveData<List<PastBillRowItem>> = _filteredRows.distinctUntilChanged()

    // Loading

    private val _loading = MutableLiveData<Event<Boolean>>()
    /**
     * True is posted before awaiting network results, and false after rows are updated or a
     * download attempt ends.
     */
    val loading: LiveData<Event<Boolean>> = _loading.distinctUntilChanged()

    // Bill detail navigation events

    private val _billDetailEvent = MutableLiveData<Event<BillDownloadResult>>()
    val billDetailEvent: LiveData<Event<BillDownloadResult>> = _billDetailEvent.distinctUntilChanged()

    private val _usageDetailEvent = MutableLiveData<Event<UsageHistorySummary>>()
    val usageDetailEvent: LiveData<Event<UsageHistorySummary>> = _usageDetailEvent.distinctUntilChanged()

    private val _usageNotFound = MutableLiveData<Event<Unit>>()
    /**
     * Posted when onUsageDetail finds no summary with the given bill id.
     */
    val usageNotFound: LiveData<Event<Unit>> = _usageNotFound.distinctUntilChanged()

    // Balance

    private val _balance = MutableLiveData<Double>()
    /**
     * Set only in usage mode, from the account's absoluteBalance.
     */
    val balance: LiveData<Double> = _balance.distinctUntilChanged()

    // Usage

    private val _usage = MutableLiveData<Double?>()
    /**
     * Null when the account details result has no data or its data is not a UsageEstimate.
     */
    val usage: LiveData<Double?> = _usage.distinctUntilChanged()

    /**
     * Unfiltered merged list, kept so applyFilter can derive each subset again without refetching.
     */
    private var allRows: List<PastBillRowItem> = emptyList()

    /**
     * Bill-side rows get isBill = true and payment rows get isBill = false, and the list is sorted
     * by PastBillRowItem's natural ordering; for example, 2 bills and 3 payments give 5 rows.
     */
    private fun buildRows(
        bills: List<Bill>,
        payments: List<Payment>,
        usageSummaries: List<UsageHistorySummary>,
    ): List<PastBillRowItem> = mutableListOf<PastBillRowItem>()
        .apply {
            if (!usageMode) {
                bills.mapTo(this) {
                    PastBillRowItem(
                        amount = it.billAmount,
                        date = it.billDate,
                        isBill = true,
                        id = it.id,
                    )
                }
            } else {
                // Usage summaries also become isBill = true rows, keyed by billId, so the Usage
                // filter shows them.
                usageSummaries.mapTo(this) {
                    PastBillRowItem(
                        amount = it.totalAmount,
                        date = it.billDate,
                        isBill = true,
                        id = it.billId,
                    )
                }
            }
            payments.mapTo(this) {
                PastBillRowItem(
                    amount = it.amount,
                    date = it.date,
                    isBill = false,
                    id = it.id,
                )
            }
            sort()
        }

    private fun updateRows(
        bills: List<Bill>,
        payments: List<Payment>,
        usageSummaries: List<UsageHistorySummary>,
    ) {
        // allRows must be set first because applyFilter reads it; resetting filteredRows to the
        // full list drops any filter chosen before the load.
        allRows = buildRows(bills, payments, usageSummaries)
        _filteredRows.value = allRows
    }

    /**
     * Compares the whole BillingAccount by equality, so any change to it triggers a reload. The
     * bills or usage check is chosen by the account's isPrepaid flag, not by usageMode.
     */
    private fun needsReload(account: BillingAccount) = account != this.account
            || payments.isEmpty()
            || (!account.account.isPrepaid && bills.isEmpty())
            || (account.account.isPrepaid && usageSummaries.isEmpty())

    /**
     * The flag is true only for a scheduled web payment when an account is loaded and is not on
     * AutoPay. With no account loaded it is false. An unknown id throws
     * IllegalStateException.
     */
    fun findPayment(id: String): Pair<Payment, Boolean> =
        payments.firstOrNull { it.id == id }?.let {
            val acc = account?.account
            val obfuscate = it.isFutureWebPayment && acc != null && !acc.isAutoPay
            Pair(it, obfuscate)
        } ?: error("No payment in list for id $id")

    /**
     * Searches usageSummaries, which only a usage-mode load fills; before that, every id posts
     * usageNotFound.
     */
    fun onUsageDetail(billId: String) {
        val summary = usageSummaries.firstOrNull { it.billId == billId }
        if (summary == null)
            _usageNotFound.value = Event(Unit)
        else
            _usageDetailEvent.value = Event(summary)
    }

    // Bill detail navigation

    fun onBillDetail(billId: String) {
        // Only bills loaded in non-usage mode can be found; an unknown id posts Failure at once,
        // with no loading event.
        val bill = bills.firstOrNull { it.id == billId }
        if (bill == null) {
            _billDetailEvent.value = Event(BillDownloadResult.Failure)
        } else {
            viewModelScope.launch {
                _loading.value = Event(true)
                // The id sent with the request comes from getAccount, not from the billing account
                // cached by setUsageMode.
                val account = accountRepository.getAccount()
                if (account == null) {
                    AppLogger.log("No current account")
                    _billDetailEvent.value = Event(BillDownloadResult.Failure)
                    _loading.value = Event(false)
                    return@launch
                }
                val firmId = account.id
                val date = formatDate(bill.billDate)
                // The bill amount is passed as the suffix argument of updateBillingAmount.
                val billSuffix = bill.billAmount
                val result = accountRepository.updateBillingAmount(firmId, date, billSuffix)
                // Any result that is not Success, Failure included, posts Failure; a Success body
                // is treated as the downloaded File.
                if (result is Result2.Success) {
                    _billDetailEvent.value = Event(BillDownloadResult.Success(result.body as File))
                } else {
                    _billDetailEvent.value = Event(BillDownloadResult.Failure)
                }
                // Reached on both result paths, so the loading indicator ends whenever an account
                // was found.
                _loading.value = Event(false)
            }
        }
    }

    /**
     * Filters only in memory over allRows; before any load, every filter posts an empty list.
     */
    fun applyFilter(filter: UsageAndPaymentsFilter) {
        when (filter) {
            UsageAndPaymentsFilter.All -> {
                _filteredRows.value = allRows
            }

            UsageAndPaymentsFilter.Usage -> {
                _filteredRows.value = allRows.filter { it.isBill }
            }

            UsageAndPaymentsFilter.Payments -> {
                _filteredRows.value = allRows.filter { !it.isBill }
            }
        }
    }

    /**
     * The mode is stored before the coroutine starts, so the buildRows calls later in this
     * coroutine see the new value.
     */
    fun setUsageMode(usage: Boolean = false) {
        usageMode = usage
        viewModelScope.launch {
            // With no current billing account nothing is loaded, and no loading event is posted.
            val ba = accountRepository.getCurrentBillingAccount()
            if (ba == null) {
                AppLogger.log("No current account")
                return@launch
            }
            // Returns early when the same account is already loaded and its lists are filled, so
            // repeated calls do not refetch. An empty list, such as a failed first fetch of bills or
            // usage leaves, forces a reload on the next call.
            if (!needsReload(ba)) {
                return@launch
            }
            account = ba
            // Uses only data already on the account and no usage summaries, so the screen has rows
            // before any network call.
            val rows = buildRows(ba.bill, ba.payment, emptyList())
            _rows.value = rows
            // Requests only payment ids the account does not already hold, capped so that held
            // plus requested is at most 18; with 5 held, up to 13 are requested.
            val paymentsToFetch = ba.account.payments
                .filter { it !in ba.payment.map(Payment::id) }
                .take(18 - ba.payment.size)
            val paymentsDeferred = async {
                paymentRepository.fetchMultiplePayments(paymentsToFetch)
            }
            // Posted after the payment request is launched and before it is awaited.
            _loading.value = Event(true)
            val paymentsResult = paymentsDeferred.await()
            if (paymentsResult is Result2.Success) {
                // Fetched payments come first and held ones are appended; the sort in buildRows
                // decides the final order.
                payments = paymentsResult.body + ba.payment
            } else if (paymentsResult is Result2.Failure) {
                payments = ba.payment
                AppLogger.error(paymentsResult.error.toString())
            }
            // The branch follows the usage argument, while the reload check above follows the
            // account's isPrepaid flag.
            if (!usage) {
                // The same cap applies to bills: with 10 held, up to 8 more are requested.
                val billsToFetch = ba.account.bills
                    .filter { it !in ba.bill.map(Bill::id) }
                    .take(18 - ba.bill.size)
                val billsDeferred = async {
                    billRepository.fetchMultipleBills(billsToFetch)
                }
                val billsResult = billsDeferred.await()
                if (billsResult is Result2.Success) {
                    bills = billsResult.body + ba.bill
                } else if (billsResult is Result2.Failure) {
                    AppLogger.error(billsResult.error.toString())
                }
            } else {
                // Balance and usage are posted only in usage mode; in bill mode they keep their
                // earlier values.
                val balance = ba.account.absoluteBalance
                _balance.value = balance
                val firm = ba.account.id
                val result = accountRepository.getAccountDetails()
                _usage.value = (result.dataOrNull() as? UsageEstimate)?.twoWeekEstimate
                val today = LocalDate.now()
                // Summaries are requested for the range from 31 days before today up to today.
                val refDate = today.minusDays(31)
                val usageDeferred = async {
                    usageHistorySummaryRepository.findAllUsageHistorySummariesByDateRange(firm, refDate, today)
                }
                val usageResult = usageDeferred.await()
                if (usageResult is Result2.Success) {
                    usageSummaries = usageResult.body
                } else if (usageResult is Result2.Failure) {
                    AppLogger.error(usageResult.error.toString())
                }
            }
            // Bills and usageSummaries keep their previous value when their request fails, so older
            // data stays in the rows. A failed payment fetch falls back to the account's held
            // payments.
            updateRows(bills, payments, usageSummaries)
            // Not reached on the early returns above, which never posted true.
            _loading.value = Event(false)
        }
    }

    /**
     * Delegates to the shouldShowPrompt extension on AppPreferences and does not look at the
     * loaded payments.
     */
    fun isPaymentsAllowed() = appPreferences.shouldShowPrompt()

    companion object
}
