package app.account

import app.dao.KeyRpcService
import app.dao.ListNamedRpcService
import app.dao.ListQueryRpcService
import app.dao.ListRpcService
import app.dao.MarkerRpcService
import app.dao.MultiRpcService
import app.dao.NamedRpcService
import app.entity.AccountEntity
import app.entity.BillEntity
import app.entity.FinalNoticeEntity
import app.entity.MessageEntity
import app.entity.PaymentEntity
import app.entity.PremiseEntity
import app.entity.ServicePointEntity

/**
 * Thin persistence facade: each method forwards straight to one DAO, adding no caching, validation
 * or error handling, so DAO failures reach the caller unchanged.
 */
class BillingRepository(
    private val accountDao: NamedRpcService,
    private val billDao: ListQueryRpcService,
    private val messageDao: MarkerRpcService,
    private val paymentDao: ListNamedRpcService,
    private val premiseDao: MultiRpcService,
    private val servicePointDao: ListRpcService,
    private val finalNoticeDao: KeyRpcService
) {
    /**
     * Returns null when the DAO finds no account for this id.
     */
    suspend fun loadAccount(accountId: String): AccountEntity? = accountDao.invokeWithName(accountId)

    suspend fun loadFinalNotice(id: String): FinalNoticeEntity? = finalNoticeDao.invokeKey(id)

    suspend fun saveAccount(account: AccountEntity) {
        accountDao.invokeArray(account)
    }

    suspend fun saveBills(bills: List<BillEntity>) {
        // The list is spread into varargs, so an empty list makes a call with no arguments rather
        // than skipping the call.
        billDao.invokeArray(*bills.toTypedArray())
    }

    suspend fun saveFinalNotice(finalNotice: FinalNoticeEntity) {
        finalNoticeDao.invokeArray(finalNotice)
    }

    /**
     * Whole list goes in a single DAO call; duplicates are passed through as given.
     */
    suspend fun saveMessages(messages: List<MessageEntity>) {
        messageDao.invokeArray(*messages.toTypedArray())
    }

    suspend fun savePayments(payments: List<PaymentEntity>) {
        paymentDao.invokeArray(*payments.toTypedArray())
    }

    suspend fun savePremises(premises: List<PremiseEntity>) {
        premiseDao.invokeArray(*premises.toTypedArray())
    }

    suspend fun saveServicePoints(servicePoints: List<ServicePointEntity>) {
        servicePointDao.invokeArray(*servicePoints.toTypedArray())
    }
}
