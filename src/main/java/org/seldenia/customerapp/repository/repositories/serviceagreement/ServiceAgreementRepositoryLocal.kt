package org.seldenia.customerapp.repository.repositories.serviceagreement

import app.dao.ListFilterRpcService
import org.seldenia.customerapp.model.ServiceAgreement
import serviceagreement.ServiceAgreementRepositoryLocalMapper

class ServiceAgreementRepositoryLocal(
    private val serviceAgreementDao: ListFilterRpcService,
    private val serviceAgreementRepositoryLocalMapper: ServiceAgreementRepositoryLocalMapper
) {
    /**
     * Returns null when the DAO returns null, which callers treat the same as an empty list.
     */
    suspend fun findServiceAgreements(ids: List<String>): List<ServiceAgreement>? {
        return serviceAgreementDao.filterList(ids)
            ?.map { serviceAgreementRepositoryLocalMapper.toServiceAgreement(it) }
    }

    suspend fun insertServiceAgreements(data: List<ServiceAgreement>) {
        // Entities are spread as varargs because insertAll takes them individually; an empty list
        // inserts nothing.
        val entities = data.map { serviceAgreementRepositoryLocalMapper.toEntity(it) }.toTypedArray()
        serviceAgreementDao.insertAll(*entities)
    }
}
