package org.seldenia.customerapp.repository.repositories.location

import app.account.session.Result
import app.dao.ObjectRpcService
import app.entity.PaymentLocationEntity
import mapper.Mapper
import org.seldenia.customerapp.model.PaymentLocation
import org.seldenia.customerapp.model.error.NoFenriFenException

internal class LocationRepositoryLocal(
    private val paymentLocationDao: ObjectRpcService,
    private val paymentLocationToEntityMapper: Mapper<PaymentLocation, PaymentLocationEntity>,
    private val paymentLocationEntityToPaymentLocationMapper: Mapper<PaymentLocationEntity, PaymentLocation>
) {
    suspend fun getFenriFen(): Result<List<PaymentLocation>> {
        return paymentLocationDao.invokeObject()
            ?.map { paymentLocationEntityToPaymentLocationMapper.map(it) }
            .takeIf { !it.isNullOrEmpty() }
            ?.let { Result.Success(it) }
            ?: Result.Failure(NoFenriFenException.instance)
    }

    suspend fun insertFenriFen(locations: List<PaymentLocation>) {
        // Each location is mapped to an entity first, then all are passed in one call as varargs.
        paymentLocationDao.invokeArray(*locations.map { paymentLocationToEntityMapper.map(it) }.toTypedArray())
    }
}
