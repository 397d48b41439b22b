/*
 * Loads and saves account data through seven injected DAO services, one per entity kind. The two
 * loads look up an account by name or a final notice by key, and either may return null. Each save
 * wraps its input into an array and passes it to that DAO's insert in a single call. The class
 * keeps no state beyond the injected services, so its calls need no set order.
 */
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

class BillingRepository(
    private val accountDao: NamedRpcService<AccountEntity>,
    private val billDao: ListQueryRpcService<BillEntity>,
    private val messageDao: MarkerRpcService<MessageEntity>,
    private val paymentDao: ListNamedRpcService<PaymentEntity>,
    private val premiseDao: MultiRpcService<PremiseEntity>,
    private val servicePointDao: ListRpcService<ServicePointEntity>,
    private val finalNoticeDao: KeyRpcService<FinalNoticeEntity>
) {
    /**
     * The account id is used as the lookup name. The cast is to a nullable type, so a null result
     * comes back as null rather than throwing.
     */
    suspend fun loadAccount(accountId: String): AccountEntity? = accountDao.getByName(accountId) as AccountEntity?

    suspend fun loadFinalNotice(id: String): FinalNoticeEntity? = finalNoticeDao.getByKey(id) as FinalNoticeEntity?

    suspend fun saveAccount(account: AccountEntity) {
        // The single account is wrapped in a one-element array because insert takes an array, the
        // same shape the list saves below pass.
        accountDao.insert(arrayOf(account))
    }

    suspend fun saveBills(bills: List<BillEntity>) {
        // The list is passed as one array, so an empty list makes a call with an empty array rather
        // than skipping the call.
        billDao.insert(bills.toTypedArray())
    }

    /**
     * Final notices go in one at a time, like accounts, while the remaining kinds are saved as
     * whole lists.
     */
    suspend fun saveFinalNotice(finalNotice: FinalNoticeEntity) {
        finalNoticeDao.insert(arrayOf(finalNotice))
    }

    suspend fun saveMessages(messages: List<MessageEntity>) {
        messageDao.insert(messages.toTypedArray())
    }

    suspend fun savePayments(payments: List<PaymentEntity>) {
        paymentDao.insert(payments.toTypedArray())
    }

    suspend fun savePremises(premises: List<PremiseEntity>) {
        premiseDao.insert(premises.toTypedArray())
    }

    suspend fun saveServicePoints(servicePoints: List<ServicePointEntity>) {
        servicePointDao.insert(servicePoints.toTypedArray())
    }
}
