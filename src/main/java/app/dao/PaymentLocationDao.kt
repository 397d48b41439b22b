/*
 * Narrows the object service to PaymentLocationEntity. It offers batch writes and getObject, which
 * returns the locations as a list.
 */
package app.dao

import app.entity.PaymentLocationEntity

interface PaymentLocationDao : ObjectRpcService<PaymentLocationEntity> {
    override suspend fun insert(locations: Array<PaymentLocationEntity>): List<Long>

    override suspend fun update(locations: Array<PaymentLocationEntity>)

    override suspend fun delete(locations: Array<PaymentLocationEntity>)

    override suspend fun getObject(): List<PaymentLocationEntity>
}
