/*
 * Runs a bill payment screen: setUp loads the current billing account, fills the amount and
 * summary, picks a payment method and sets the payment date and the latest on-time date. payBill
 * then runs the velocity check and emits one of two confirmation events, and submitPayment sends
 * the payment through the bank or card path and posts the result as a landing state. The screen
 * observes each stream through its getter, and the loading flag is set true and false around each
 * coroutine. paymentMethodSelection, isCardSelected, amountDue, dueDateMillis and payBillFlow are
 * written during setUp and read later, so setUp must finish before payBill or submitPayment can
 * use them.
 */
package org.seldenia.customerapp.account.payment.paybill

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.listeners.EventDispatcher
import paybillevents.PayBillEventFactory
import app.prefs.AppPreferences
import app.util2.DateFormatter
import app.util2.DateValidator
import billing.bankaccount.BankAccountItem
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import org.seldenia.customerapp.account.payment.paybill.landing.PaymentState
import org.seldenia.customerapp.account.payment.selectpaymentmethod.PaymentMethodSelection
import org.seldenia.customerapp.analytics.event.paybill.PayBillFlow
import org.seldenia.customerapp.analytics.event.paybill.PayBillMethod
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.PaymentWithPaymentMethod
import app.billing2.BillInfo
import app.account.session.Result.Failure
import app.account.session.Result.Success
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository
import logging.AppLogger
import app.text.DateUtils.toMillis

/**
 * Implements DateFormatter and DateValidator by delegating to the injected instances, so their
 * members can be called here without qualification.
 */
class PayBillViewModel(
        private val handle: SavedStateHandle,
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository,
        private val paymentProcessorRepository: PaymentProcessorRepository,
        private val appPreferences: AppPreferences,
        private val personRepository: PersonRepository,
        private val analyticsHandler: EventDispatcher,
        dateFormatter: DateFormatter,
        dateValidator: DateValidator
) : ViewModel(),
        DateFormatter by dateFormatter,
        DateValidator by dateValidator {

    fun getSummary(): LiveData<Event<BillInfo?>> {
        return summary
    }

    fun getPaymentPositive(): LiveData<Event<Boolean>> {
        return paymentPositive
    }

    fun getLoading(): LiveData<Event<Boolean>> {
        return loading
    }

    /**
     * Written only by setUpPaymentMethod; while it is null, payBill skips the velocity check and
     * submitPayment resets the screen instead of paying.
     */
    private var paymentMethodSelection: PaymentMethodSelection? = null
    /**
     * Read by applyPaymentDate to force today as both the shown payment date and the due-date
     * limit, so it must be set before that method runs.
     */
    private var isCardSelected: Boolean = false

    fun getDueDateMillis(): Long {
        return dueDateMillis
    }

    fun getSubmitEnabled(): LiveData<Event<Boolean>> {
        return submitEnabled
    }

    fun getAmount(): LiveData<Event<Number>> {
        return amount
    }

    fun getPaymentDate(): LiveData<Event<String>> {
        return paymentDate
    }

    fun getPaymentMethod(): LiveData<Event<BankAccountItem?>> {
        return paymentMethod
    }

    fun getLanding(): LiveData<Event<PaymentState>> {
        return landing
    }

    fun getDateChanged(): LiveData<Event<Unit>> {
        return dateChanged
    }

    fun getProjectHelpConfirmation(): LiveData<Event<Pair<Double, String>>> {
        return projectHelpConfirmation
    }

    fun getPaymentConfirmation(): LiveData<Event<Pair<Double, String>>> {
        return paymentConfirmation
    }

    fun getVelocityError(): LiveData<Event<Unit>> {
        return velocityError
    }

    private val amountSource = MutableLiveData<Event<Number>>()
    /**
     * distinctUntilChanged drops a value equal to the previous one, so observers are not
     * re-notified by an identical emission.
     */
    private val amount: LiveData<Event<Number>> = amountSource.distinctUntilChanged()
    /**
     * The account's currentBalance from the last setUp, passed to analytics next to the amount
     * actually paid.
     */
    private var amountDue: Double = 0.0

    private val paymentDateSource = MutableLiveData<Event<String>>()
    private val paymentDate: LiveData<Event<String>> = paymentDateSource.distinctUntilChanged()

    private val paymentMethodSource = MutableLiveData<Event<BankAccountItem?>>()
    private val paymentMethod: LiveData<Event<BankAccountItem?>> = paymentMethodSource.distinctUntilChanged()

    private val summarySource = MutableLiveData<Event<BillInfo?>>()
    private val summary: LiveData<Event<BillInfo?>> = summarySource.distinctUntilChanged()

    private val dateChangedSource = MutableLiveData<Event<Unit>>()
    private val dateChanged: LiveData<Event<Unit>> = dateChangedSource.distinctUntilChanged()

    private val paymentPositiveSource = MutableLiveData<Event<Boolean>>()
    /**
     * No distinctUntilChanged here, so every onAmountChanged call reaches observers even when the
     * validity has not changed.
     */
    private val paymentPositive: LiveData<Event<Boolean>> = paymentPositiveSource

    private val landingSource = MutableLiveData<Event<PaymentState>>()
    private val landing: LiveData<Event<PaymentState>> = landingSource.distinctUntilChanged()

    private val paymentConfirmationSource = MutableLiveData<Event<Pair<Double, String>>>()
    /**
     * Not deduplicated, so each tap that reaches payBill can raise the confirmation again.
     */
    private val paymentConfirmation: LiveData<Event<Pair<Double, String>>> = paymentConfirmationSource

    private val projectHelpConfirmationSource = MutableLiveData<Event<Pair<Double, String>>>()
    private val projectHelpConfirmation: LiveData<Event<Pair<Double, String>>> = projectHelpConfirmationSource

    private val submitEnabledSource = MutableLiveData<Event<Boolean>>()
    private val submitEnabled: LiveData<Event<Boolean>> = submitEnabledSource.distinctUntilChanged()

    private val loadingSource = MutableLiveData<Event<Boolean>>()
    private val loading: LiveData<Event<Boolean>> = loadingSource.distinctUntilChanged()

    private val velocityErrorSource = MutableLiveData<Event<Unit>>()
    /**
     * Not deduplicated, so the velocity error fires on every blocked attempt.
     */
    private val velocityError: LiveData<Event<Unit>> = velocityErrorSource

    /**
     * Starts as the current time and is replaced by applyPaymentDate during setUp;
     * isLatePaymentDate compares against it.
     */
    private var dueDateMillis: Long = System.currentTimeMillis()

    /**
     * Replaced by setUp's argument and included in each payment analytics event.
     */
    private var payBillFlow = PayBillFlow.PAY_BILL

    fun formatMillis(millis: Long): String {
        // Goes millis to Date to the delegated display format, the same format parseDate reads
        // back in isLatePaymentDate.
        return formatDate(toDate(millis))
    }

    // Returns true when the date cannot be parsed.
    fun isLatePaymentDate(date: String): Boolean {
        val parsed = parseDate(date)
        if (parsed != null) {
            // Strictly greater, so a date whose parsed millis equal dueDateMillis is not late;
            // only a later one is.
            return parsed.time > dueDateMillis
        }
        return true
    }

    fun payBill(
            amount: Double?,
            paymentDate: String
    ) {
        viewModelScope.launch {
            // A null amount returns before loading is shown, so the screen gets no event at all.
            if (amount == null) return@launch

            loadingSource.value = Event(true)

            val person = personRepository.getPerson()
            // True when a person exists and has no PROJHELP characteristic with value SKIPPED; an
            // empty characteristic list counts as true, while a missing person or missing list
            // gives false.
            val hasProjectHelp = person?.characteristics?.none { it.typeCode == "PROJHELP" && it.value == "SKIPPED" } ?: false

            // The velocity limit is checked before any confirmation, and loading is cleared here
            // because the early return skips the final reset.
            if (shouldShowVelocityError(amount)) {
                velocityErrorSource.value = Event(Unit)
                loadingSource.value = Event(false)
                return@launch
            }

            if (hasProjectHelp) {
                // The amount and date go to the confirmation step unchanged; the screen later
                // passes them back into submitPayment.
                projectHelpConfirmationSource.value = Event(Pair(amount, paymentDate))
            } else {
                paymentConfirmationSource.value = Event(Pair(amount, paymentDate))
            }

            loadingSource.value = Event(false)
        }
    }

    fun onAmountChanged(amount: Double) {
        // Zero and negative amounts both count as invalid.
        val isValid = amount > 0.0
        paymentPositiveSource.value = Event(isValid)
    }

    fun onPaymentInputChanged(
            amount: Double,
            paymentMethod: String,
            paymentDate: String
    ) {
        // All three inputs must be present: an amount above zero and a method and date that are
        // not blank or whitespace.
        val isValid = amount > 0.0 && !paymentMethod.isBlank() && !paymentDate.isBlank()
        submitEnabledSource.value = Event(isValid)
    }

    fun setUp(
            preselected: PaymentMethodSelection?,
            amount: Double?,
            paymentDate: String?,
            payBillFlow: PayBillFlow
    ) {
        viewModelScope.launch {
            loadingSource.value = Event(true)

            // Without a current billing account, the summary and method are cleared and the rest
            // of the state keeps its defaults.
            val billingAccount = accountRepository.getCurrentBillingAccount()
                    ?: run {
                        loadingSource.value = Event(false)
                        summarySource.value = Event(null)
                        paymentMethodSource.value = Event(null)
                        return@launch
                    }

            updateBillingAccount(
                    billingAccount,
                    amount,
                    billingAccount.isPersonal
            )
            // Must run before applyPaymentDate, which reads the isCardSelected value chosen here.
            setUpPaymentMethod(preselected)
            applyPaymentDate(billingAccount, paymentDate)

            // Set only after the account, method and date steps finish.
            this@PayBillViewModel.payBillFlow = payBillFlow

            loadingSource.value = Event(false)
        }
    }

    fun submitPayment(
            amount: Double?,
            paymentDate: String,
            donationAmount: Double?,
            shouldSetPlan: Boolean = false
    ) {
        viewModelScope.launch {
            // Loading is shown before validation; resetPaymentState clears it again if the inputs
            // are missing.
            loadingSource.value = Event(true)

            val method = paymentMethodSelection
            if (amount == null || method == null) {
                resetPaymentState()
                return@launch
            }

            // Each branch posts its own landing state and clears loading on success or calls
            // resetPaymentState on failure.
            when (method) {
                is PaymentMethodSelection.BankSelection ->
                    submitBankAccountPayment(amount, paymentDate, donationAmount)
                is PaymentMethodSelection.CardSelection ->
                    submitCreditCardPayment(method, amount, donationAmount)
            }

            // Runs after the payment attempt whether or not that attempt succeeded.
            if (shouldSetPlan) {
                disableProjectHelp()
            }

            loadingSource.value = Event(false)
        }
    }

    private suspend fun disableProjectHelp() {
        // With no current person, project help is left as it is.
        val person = personRepository.getPerson() ?: return
        personRepository.skipProjectHelp(person.id)
        // Reloads the person so the next getPerson call reflects the skipped characteristic.
        personRepository.refreshCurrentPerson()
    }

    /**
     * Sends the landing screen to its empty state and stops loading; this is the shared exit for
     * every failed or invalid submission.
     */
    private fun resetPaymentState() {
        landingSource.value = Event(PaymentState.Empty)
        loadingSource.value = Event(false)
    }

    private fun formatDueDate(date: Date): String {
        return formatShortDate(date)
    }

    private fun updateBillingAccount(
            billingAccount: BillingAccount,
            enteredAmount: Double?,
            isPersonal: Boolean
    ) {
        val balance = billingAccount.account.currentBalance
        // Captured before the personal branch, so analytics receive currentBalance on both paths.
        amountDue = balance

        // Personal accounts show totalBalance with no due date, and their amount is only
        // pre-filled when the caller passed one.
        if (isPersonal) {
            if (enteredAmount != null) {
                amountSource.value = Event(enteredAmount)
            }
            val info = BillInfo(
                    billingAccount.account.totalBalance,
                    null
            )
            summarySource.value = Event(info)
            return
        }

        // A non-positive balance is reported as the integer 0.
        val resolvedBalance: Number = if (balance <= 0.0) 0 else balance
        // An entered amount takes priority; with none, a balance of -12.5 fills the amount as 0,
        // and a balance of 80.0 fills it as 80.0.
        val payable = enteredAmount ?: resolvedBalance
        amountSource.value = Event(payable)

        val dueDate = billingAccount.firstBillDate
        // The due date is shown only for a positive resolved balance and a known firstBillDate; a
        // zero or credit balance gives null.
        val dueDateString = if (resolvedBalance.toFloat() > 0f && dueDate != null) formatDueDate(dueDate) else null

        val info = BillInfo(
                billingAccount.account.currentBalance,
                dueDateString
        )
        summarySource.value = Event(info)
    }

    private fun applyPaymentDate(
            billingAccount: BillingAccount,
            paymentDate: String?
    ) {
        val nextBillDate = billingAccount.account.nextBillDate
        // Card payments always show today, an empty or missing date falls back to today, and
        // otherwise the caller's string is kept unchanged.
        val rawPaymentDate = when {
            isCardSelected -> formatDate(Date())
            paymentDate.isNullOrEmpty() -> formatDate(Date())
            else -> paymentDate
        }
        paymentDateSource.value = Event(rawPaymentDate)

        // The limit is derived from the account and its next bill date, or from now when the
        // account has none.
        dueDateMillis = earliestAvailableDate(
                billingAccount.account,
                nextBillDate ?: Date()
        )

        // Card payments and rejected dates fall back to today.
        if (isPastOrToday(dueDateMillis) || isCardSelected) {
            // This local shadows the property, so the assignment below must go through this to
            // update the field.
            val dueDateMillis = toMillis(Calendar.getInstance())
            this.dueDateMillis = dueDateMillis
        }

        // Signals that dueDateMillis is final, so observers can re-check the chosen date against
        // it.
        dateChangedSource.value = Event(Unit)
    }

    private suspend fun setUpPaymentMethod(preselected: PaymentMethodSelection?) {
        // A preselected method takes priority and skips both the bank account and payment
        // processor lookups.
        preselected?.let {
            paymentMethodSelection = it

            when (it) {
                is PaymentMethodSelection.CardSelection -> {
                    val item = BankAccountItem(
                            name = it.cardType,
                            number = it.cardLastFourDigits,
                            cardExpirationDate = it.expirationDate
                    )
                    isCardSelected = true
                    paymentMethodSource.value = Event(item)
                }
                is PaymentMethodSelection.BankSelection -> {
                    val item = BankAccountItem(
                            name = it.bankName,
                            type = it.accountType,
                            number = it.accountNumber
                    )
                    isCardSelected = false
                    paymentMethodSource.value = Event(item)
                }
            }
            return
        }

        val bankAccount = bankAccountRepository.getBankAccount()
        val account = accountRepository.getAccount()
        // A missing account counts as having no past due.
        val hasPastDue = account?.hasPastDue ?: false

        // The saved bank account becomes the default only when nothing is past due; otherwise a
        // card from the payment processor is tried.
        if (bankAccount != null && !hasPastDue) {
            val item = BankAccountItem(
                    name = bankAccount.bankName,
                    type = bankAccount.bankAccountType,
                    number = bankAccount.bankAccountNumber
            )
            isCardSelected = false
            paymentMethodSource.value = Event(item)
            paymentMethodSelection = PaymentMethodSelection.BankSelection(
                    bankAccount.bankName,
                    bankAccount.bankAccountNumber,
                    bankAccount.bankAccountType
            )
            return
        }

        // Without a current person the method stream is not updated and paymentMethodSelection
        // stays null, which makes submitPayment reset.
        val token = appPreferences.currentPerson ?: return
        val result = paymentProcessorRepository.getPaymentMethods(token)

        when (result) {
            is Success -> {
                val methods = result.body
                // The first returned method becomes the default; an empty list emits null and
                // leaves the selection unset.
                val defaultMethod = methods.firstOrNull()

                if (defaultMethod == null) {
                    paymentMethodSource.value = Event(null)
                } else {
                    val item = BankAccountItem(
                            name = defaultMethod.cardType,
                            number = defaultMethod.cardNumber,
                            cardExpirationDate = defaultMethod.getExpiry()
                    )
                    isCardSelected = true
                    paymentMethodSource.value = Event(item)
                    paymentMethodSelection = PaymentMethodSelection.CardSelection(
                            defaultMethod.token,
                            defaultMethod.cardType,
                            defaultMethod.cardNumber,
                            defaultMethod.getExpiry()
                    )
                }
            }
            is Failure -> {
                AppLogger.log("Error fetching payment methods ${result.error}")
                // A failed lookup is logged and shown as no method, leaving the selection unset.
                paymentMethodSource.value = Event(null)
            }
        }
    }

    private suspend fun shouldShowVelocityError(amount: Double): Boolean {
        val selection = paymentMethodSelection
        if (selection == null) return false
        // Only selections flagged as velocity limited are checked, and a missing account also lets
        // the payment through.
        if (!selection.isVelocityLimited) return false

        val account = accountRepository.getAccount() ?: return false
        // With hasAvgBill the limit is 7500, otherwise 4000; because the test is strictly greater,
        // 4000.0 passes and 4000.01 is blocked.
        val limit = if (account.hasAvgBill) 7500 else 4000

        return amount > limit
    }

    private suspend fun submitBankAccountPayment(
            amount: Double,
            paymentDate: String,
            donationAmount: Double?
    ) {
        // Bank details are re-read from the repository here, not taken from the stored
        // BankSelection.
        val bankAccount = bankAccountRepository.getBankAccount()
                ?: run {
                    resetPaymentState()
                    return
                }
        // A date string that cannot be parsed stops the payment before any request is sent.
        val date = parseDate(paymentDate)
                ?: run {
                    resetPaymentState()
                    return
                }

        // The payment date is sent as epoch millis, together with the account and routing details
        // and any donation.
        val result = paymentRepository.makePayment(
                amount,
                bankAccount.bankAccountNumber,
                bankAccount.routingNumber,
                bankAccount.bankAccountType,
                date.time,
                donationAmount
        )

        when (result) {
            is Success -> {
                // Analytics are logged only after a successful payment, using the date the user
                // chose.
                logPaymentAnalytics(PayBillMethod.BANK_DRAFT, amount, date)
                val info = PaymentSuccessInfo(
                        amount,
                        bankAccount.bankName,
                        bankAccount.bankAccountType,
                        bankAccount.bankAccountNumber,
                        null,
                        formatDate(date),
                        donationAmount
                )
                landingSource.value = Event(
                        PaymentState.Success(info)
                )
                loadingSource.value = Event(false)
            }
            is Failure -> resetPaymentState()
        }
    }

    private suspend fun submitCreditCardPayment(
            selection: PaymentMethodSelection.CardSelection,
            amount: Double,
            donationAmount: Double?
    ) {
        val payment = PaymentWithPaymentMethod(
                selection.token,
                amount,
                donationAmount
        )

        // Uses an empty account id when there is no current account.
        val result = paymentProcessorRepository.createPaymentWithPaymentMethod(payment, accountRepository.getAccount()?.id.orEmpty())
        when (result) {
            is Success -> {
                // Card payments are stamped with the current time, matching the today-only date
                // set in applyPaymentDate.
                val date = Date()
                logPaymentAnalytics(PayBillMethod.CREDIT_DEBIT_CARD, amount, date)
                val info = PaymentSuccessInfo(
                        amount,
                        selection.cardType,
                        "Card",
                        selection.cardLastFourDigits,
                        selection.expirationDate,
                        formatDate(date),
                        donationAmount
                )
                landingSource.value = Event(
                        PaymentState.Success(info)
                )
                loadingSource.value = Event(false)
            }
            is Failure -> resetPaymentState()
        }
    }

    private fun logPaymentAnalytics(
            method: PayBillMethod,
            amount: Double,
            date: Date
    ) {
        // Combines the paid amount with the amountDue and payBillFlow recorded during setUp, so
        // values from an earlier setUp are reported if setUp has not run again.
        analyticsHandler.dispatchEvent(
                PayBillEventFactory.create(
                        method,
                        amount,
                        amountDue,
                        date,
                        payBillFlow
                )
        )
    }

    companion object
}
