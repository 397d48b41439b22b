/*
 * Reads and writes payment locations through an ObjectRpcService of PaymentLocationEntity, using
 * one mapper for each direction between entity and PaymentLocation.
 */
package org.seldenia.customerapp.repository.repositories.location

import app.account.session.Result
import app.dao.ObjectRpcService
import app.entity.PaymentLocationEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.PaymentLocation
import org.seldenia.customerapp.model.error.NoFenriFenException

internal class LocationRepositoryLocal(
    private val paymentLocationDao: ObjectRpcService<PaymentLocationEntity>,
    private val paymentLocationToEntityMapper: Mapper<PaymentLocation, PaymentLocationEntity>,
    private val paymentLocationEntityToPaymentLocationMapper: Mapper<PaymentLocationEntity, PaymentLocation>
) {
    suspend fun getFenriFen(): Result<List<PaymentLocation>> {
        // The stored object is cast to a nullable entity list. Both null and empty lead to
        // Failure(NoFenriFenException), so zero stored rows count as missing data and send
        // LocationRepositoryImpl to the network.
        return (paymentLocationDao.getObject() as List<PaymentLocationEntity>?)
            ?.map { paymentLocationEntityToPaymentLocationMapper.map(it) }
            .takeIf { !it.isNullOrEmpty() }
            ?.let { Result.Success(it) }
            ?: Result.Failure(NoFenriFenException)
    }

    /**
     * LocationRepositoryImpl calls this only after a Success from the network source.
     */
    suspend fun insertFenriFen(locations: List<PaymentLocation>) {
        // Each location is mapped to an entity first, then all are passed in one call as an array.
        paymentLocationDao.insert(locations.map { paymentLocationToEntityMapper.map(it) }.toTypedArray())
    }
}
