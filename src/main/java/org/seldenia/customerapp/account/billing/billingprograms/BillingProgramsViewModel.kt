/*
 * Builds the list of program items shown for one program group, filters it by the account's flags
 * and marks each item with the account's current enrollment. updateProgram records the group,
 * fetches the account in viewModelScope and then calls loadProgramItems, which the fragment also
 * calls directly when a new account arrives. loadProgramItems stores the account in currentAccount
 * before mapping the items, because isProgramEnabled reads that field to set each item's enrolled
 * flag. Results go into pendingItems and reach observers through programItems, which skips a list
 * equal to the last one emitted.
 */
package org.seldenia.customerapp.account.billing.billingprograms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.account.AccountRepository
import app.prefs.AppPreferences
import app.programs.ProgramItem
import app.programs.autoPay
import app.programs.levelizedBilling
import app.programs.oneTimePayment
import app.programs.paperless
import app.programs.prePay
import app.programs.projectHelp
import app.programs.roundItUp
import logging.AppLogger
import org.seldenia.customerapp.model.Account

class BillingProgramsViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val appPreferences: AppPreferences,
) : ViewModel() {

    private val pendingItems = MutableLiveData<List<ProgramItem>>()
    val programItems = pendingItems.distinctUntilChanged()

    /**
     * Built once per view model; the branches that filter take a mutable copy first, so removals
     * never change these shared lists.
     */
    private val programItemsByType = mapOf(
        BillingProgramType.Payment to listOf(
            oneTimePayment(),
            autoPay()
        ),
        BillingProgramType.Billing to listOf(
            levelizedBilling(),
            paperless(),
            prePay(),
        ),
        BillingProgramType.Giving to listOf(
            roundItUp(),
            projectHelp(),
        )
    )

    fun updateProgram(program: BillingProgramType) {
        programType = program
        viewModelScope.launch {
            val account = accountRepository.getAccount()
            // A null account is logged and the current list is left as it was.
            if (account == null) {
                AppLogger.warn("No current account")
                return@launch
            }
            loadProgramItems(account, program)
        }
    }

    /**
     * Set only by updateProgram; reading it before the first call throws.
     */
    lateinit var programType: BillingProgramType

    fun loadProgramItems(account: Account, program: BillingProgramType) {
        currentAccount = account
        val items = when (program) {
            // Payment example: an autopay prepaid account loses both OneTimePayment and AutoPay
            // and posts an empty list, while an autopay account that is not prepaid keeps only
            // AutoPay.
            BillingProgramType.Payment -> {
                programItemsByType[program]?.toMutableList()?.apply {
                    if (account.isAutoPay) {
                        find { it.programType == BillingProgram.OneTimePayment }?.let { remove(it) }
                    }
                    if (account.isPrepaid) {
                        find { it.programType == BillingProgram.AutoPay }?.let { remove(it) }
                    }
                }
            }
            BillingProgramType.Billing -> {
                // A prepaid account sees only PrePay, whatever the preferences say. Otherwise
                // levelized billing is dropped for non-residential or hasTouCustomer accounts, and
                // PrePay is dropped unless isShowPrePayEnroll is on.
                if (account.isPrepaid) {
                    listOf(prePay())
                } else {
                    programItemsByType[program]?.toMutableList()?.apply {
                        if (account.isNotResidential || account.hasTouCustomer) {
                            find { it.programType == BillingProgram.LevelizedBilling }?.let { remove(it) }
                        }
                        if (!appPreferences.isShowPrePayEnroll) {
                            find { it.programType == BillingProgram.PrePay }?.let { remove(it) }
                        }
                    }
                }
            }
            BillingProgramType.Giving -> {
                programItemsByType[program]
            }
        }
        // Null comes from a group with no entry in programItemsByType; the previous list is then
        // kept.
        if (items == null) {
            AppLogger.warn("No program items for $program")
            return
        }
        // Enrollment is set on copies of the items, so a changed enrollment makes a list that
        // differs from the last one posted.
        pendingItems.value = items.map { item ->
            item.copy(enrolled = isProgramEnabled(item.programType))
        }
    }

    /**
     * Set at the start of each loadProgramItems call and read by isProgramEnabled.
     */
    lateinit var currentAccount: Account

    /**
     * OneTimePayment and ProjectHelp fall to else and always show as not enrolled.
     */
    private fun isProgramEnabled(program: BillingProgram) = when (program) {
        BillingProgram.AutoPay -> currentAccount.isAutoPay
        BillingProgram.Paperless -> currentAccount.isPaperless
        BillingProgram.PrePay -> currentAccount.isPrepaid
        BillingProgram.LevelizedBilling -> currentAccount.hasAvgBill
        BillingProgram.RoundItUp -> currentAccount.hasRoundUp
        else -> false
	}
}
