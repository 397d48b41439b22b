/*
 * Reads and writes service points in the local store, converting between entities and models with
 * the entity mapper.
 */
package org.seldenia.customerapp.repository.repositories.servicepoint

import app.dao.ListRpcService
import app.entity.ServicePointEntity
import app.providers2.ServicePointEntityMapper
import org.seldenia.customerapp.model.ServicePoint

class ServicePointRepositoryLocal(
    private val servicePointDao: ListRpcService<ServicePointEntity>,
    private val servicePointRepositoryLocalMapper: ServicePointEntityMapper
) {
    suspend fun findServicePoints(servicepoints: List<String>): List<ServicePoint>? {
        // The DAO result is cast to a nullable list, so a null from the DAO returns null rather
        // than an empty list; the repository treats both as nothing found.
        return (servicePointDao.getByIds(servicepoints) as List<ServicePointEntity>?)
            ?.map { entity: ServicePointEntity -> servicePointRepositoryLocalMapper.toServicePoint(entity) }
    }


    /**
     * Maps every model to an entity and passes them as one array; an empty list passes an empty
     * array.
     */
    suspend fun saveServicePoints(servicepoints: List<ServicePoint>) {
        servicePointDao.insert(
            servicepoints.map { sp -> servicePointRepositoryLocalMapper.toEntity(sp) }.toTypedArray()
        )
    }

}
