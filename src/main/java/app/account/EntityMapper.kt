/*
 * Converts between customer-app model objects and persistence entities. Each conversion is handed
 * to an injected mapper, and its untyped result is cast to the expected type. Account and final
 * notice have one mapper per direction. Bills, messages, payments, premises and service points
 * only go from model to entity, and only as lists. The results are the entity types that
 * BillingRepository's save methods accept, and the class holds no state beyond its mappers.
 */
package app.account

import app.entity.AccountEntity
import app.entity.BillEntity
import app.entity.FinalNoticeEntity
import app.entity.MessageEntity
import app.entity.PaymentEntity
import app.entity.PremiseEntity
import app.entity.ServicePointEntity
import app.mapper.Mapper
import app.model.FinalNotice
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Bill
import org.seldenia.customerapp.model.Message
import org.seldenia.customerapp.model.Payment
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServicePoint

class EntityMapper(
    private val accountToEntityMapper: Mapper<Account, Any>,
    private val entityToAccountMapper: Mapper<AccountEntity, Any>,
    private val billMapper: Mapper<Bill, Any>,
    private val messageMapper: Mapper<Message, Any>,
    private val paymentMapper: Mapper<Payment, Any>,
    private val premiseMapper: Mapper<Premise, Any>,
    private val servicePointMapper: Mapper<ServicePoint, Any>,
    private val detailsToBillingAccountMapper: Mapper<Any, Any>,
    private val finalNoticeToEntityMapper: Mapper<FinalNotice, Any>,
    private val entityToFinalNoticeMapper: Mapper<FinalNoticeEntity, Any>
) {
    /**
     * The mapper returns Any, so the cast throws ClassCastException if it yields some other type;
     * nothing is converted silently.
     */
    fun toAccountEntity(account: Account): AccountEntity = accountToEntityMapper.map(account) as AccountEntity

    fun toAccount(accountEntity: AccountEntity): Account = entityToAccountMapper.map(accountEntity) as Account

    fun toFinalNoticeEntity(finalNotice: FinalNotice): FinalNoticeEntity =
        finalNoticeToEntityMapper.map(finalNotice) as FinalNoticeEntity

    fun toFinalNotice(finalNoticeEntity: FinalNoticeEntity): FinalNotice =
        entityToFinalNoticeMapper.map(finalNoticeEntity) as FinalNotice

    /**
     * Builds a new list in input order with one entity per bill, so an empty input gives an empty
     * list. Later changes to bills do not reach the returned list.
     */
    fun toBillEntities(bills: List<Bill>): List<BillEntity> {
        val result = mutableListOf<BillEntity>()
        bills.forEach { bill -> result.add(billMapper.map(bill) as BillEntity) }
        return result
    }

    /**
     * Same per-element conversion as toBillEntities, producing message entities in input order.
     */
    fun toMessageEntities(messages: List<Message>): List<MessageEntity> {
        val result = mutableListOf<MessageEntity>()
        messages.forEach { message -> result.add(messageMapper.map(message) as MessageEntity) }
        return result
    }

    fun toPaymentEntities(payments: List<Payment>): List<PaymentEntity> {
        val result = mutableListOf<PaymentEntity>()
        payments.forEach { payment -> result.add(paymentMapper.map(payment) as PaymentEntity) }
        return result
    }

    fun toPremiseEntities(premises: List<Premise>): List<PremiseEntity> {
        val result = mutableListOf<PremiseEntity>()
        premises.forEach { premise -> result.add(premiseMapper.map(premise) as PremiseEntity) }
        return result
    }

    /**
     * As with the other list conversions, a single failing cast stops the whole call, so no partly
     * filled list is returned.
     */
    fun toServicePointEntities(servicePoints: List<ServicePoint>): List<ServicePointEntity> {
        val result = mutableListOf<ServicePointEntity>()
        servicePoints.forEach {
            servicePoint -> result.add(servicePointMapper.map(servicePoint) as ServicePointEntity)
        }
        return result
    }
}
