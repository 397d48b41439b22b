package org.seldenia.customerapp.repository.repositories.account

import app.model.FinalNotice
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BillingAccount
import app.account.BillingRepository
import app.account.EntityMapper

/**
 * Manages access to a local collection of account-related data, which can be used to convert business
 * objects to and from their persistent storage format.
 */
class AccountRepositoryLocal(
    private val accountLocalSource: BillingRepository,
    private val accountLocalMapper: EntityMapper
) {
    /**
     * Inserts a billing account to persistent storage.
     * @param billingAccount the billing account to insert
     */
    private suspend fun saveBillingAccount(billingAccount: BillingAccount) {
        // Each part of the account is saved with its own call and nothing groups them. If a later
        // save fails, the earlier ones stay stored.
        accountLocalSource.saveAccount(accountLocalMapper.toAccountEntity(billingAccount.account))
        accountLocalSource.saveBills(accountLocalMapper.toBillEntities(billingAccount.bill))
        accountLocalSource.saveMessages(accountLocalMapper.toMessageEntities(billingAccount.message))
        accountLocalSource.savePayments(accountLocalMapper.toPaymentEntities(billingAccount.payment))
        accountLocalSource.savePremises(accountLocalMapper.toPremiseEntities(billingAccount.premise))
        accountLocalSource.saveServicePoints(accountLocalMapper.toServicePointEntities(billingAccount.servicePoint))
    }

    /**
     * Saves the list of billing accounts to storage.
     * @param billingAccounts the billing accounts to save
     */
    suspend fun saveBillingAccounts(billingAccounts: List<BillingAccount>) {
        // Accounts are saved one after another. An exception stops the loop, so later accounts are
        // not saved and earlier ones are kept.
        billingAccounts.forEach { saveBillingAccount(it) }
    }

    /**
     * Loads an Account object from persistent storage.
     * @param accountId the account identifier
     */
    suspend fun getAccount(accountId: String): Account? {
        // A missing account yields null, not NoAccountFoundException. Callers decide how to treat
        // absence.
        val entity = accountLocalSource.loadAccount(accountId)
        return if (entity != null) accountLocalMapper.toAccount(entity) else null
    }

    /**
     * Saves an Account object to persistent storage.
     * @param account the Account object to save
     */
    suspend fun saveAccount(account: Account) {
        accountLocalSource.saveAccount(accountLocalMapper.toAccountEntity(account))
    }

    /**
     * Loads the final notice data from persistent storage
     */
    suspend fun getFinalNotice(accountId: String): FinalNotice? {
        // A missing final notice yields null, and the mapper is called only for an existing
        // entity.
        val finalNoticeEntity = accountLocalSource.loadFinalNotice(accountId)
        return if (finalNoticeEntity != null) accountLocalMapper.toFinalNotice(finalNoticeEntity) else null
    }

    /**
     * Saves the final notice object to persistent storage
     * @param finalNotice the final notice object to save
     */
    suspend fun saveFinalNotice(finalNotice: FinalNotice) {
        accountLocalSource.saveFinalNotice(accountLocalMapper.toFinalNoticeEntity(finalNotice))
    }
}
