/*
 * Narrows the list-named service to PaymentEntity. It offers batch insert, update and delete, and
 * looks up one payment by id or several by a list of ids.
 */
package app.dao

import app.entity.PaymentEntity

interface PaymentDao : ListNamedRpcService<PaymentEntity> {
    override suspend fun update(payments: Array<PaymentEntity>)

    override suspend fun delete(payments: Array<PaymentEntity>)

    override suspend fun insert(payments: Array<PaymentEntity>): List<Long>

    override suspend fun getNamedList(idList: List<String>): List<PaymentEntity>

    override suspend fun getNamed(paymentId: String): PaymentEntity?
}
