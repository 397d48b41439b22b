/*
 * Groups the data of one billing account: the account, its premise, and its service points,
 * payments, bills and messages, each of which may be null.
 */
package entity

import app.entity.AccountEntity
import app.entity.BillEntity
import app.entity.MessageEntity
import app.entity.PaymentEntity
import app.entity.PremiseEntity
import app.entity.ServicePointEntity

data class BillingAccountEntity(
    val account: AccountEntity?,
    val premise: PremiseEntity?,
    val servicePoints: List<ServicePointEntity>?,
    val payments: List<PaymentEntity>?,
    val bills: List<BillEntity>?,
    val messages: List<MessageEntity>?
)
