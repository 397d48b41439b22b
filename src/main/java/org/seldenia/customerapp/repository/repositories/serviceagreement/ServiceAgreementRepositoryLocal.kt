/*
 * Reads and writes service agreements in a local store through a DAO, converting between entities
 * and domain agreements with one mapper in both directions.
 */
package org.seldenia.customerapp.repository.repositories.serviceagreement

import app.dao.ListFilterRpcService
import app.entity.ServiceAgreementEntity
import org.seldenia.customerapp.model.ServiceAgreement
import app.serviceagreement.ServiceAgreementEntityMapper

class ServiceAgreementRepositoryLocal(
    private val serviceAgreementDao: ListFilterRpcService<ServiceAgreementEntity>,
    private val serviceAgreementRepositoryLocalMapper: ServiceAgreementEntityMapper
) {
    suspend fun findServiceAgreements(ids: List<String>): List<ServiceAgreement>? {
        // The DAO result is cast to a nullable entity list, so a null result comes back as null
        // rather than as an empty list.
        return (serviceAgreementDao.filterList(ids) as List<ServiceAgreementEntity>?)
            ?.map { serviceAgreementRepositoryLocalMapper.toServiceAgreement(it) }
    }

    suspend fun insertServiceAgreements(data: List<ServiceAgreement>) {
        // Entities go in as one array because insert takes them together; an empty list
        // inserts nothing.
        val entities = data.map { serviceAgreementRepositoryLocalMapper.toEntity(it) }.toTypedArray()
        serviceAgreementDao.insert(entities)
    }
}
