/*
 * Converts service points to and from their entity form, handing each direction to its own
 * injected mapper.
 */
package app.providers2

import app.mapper.Mapper
import app.entity.ServicePointEntity
import org.seldenia.customerapp.model.ServicePoint

class ServicePointEntityMapper(
    private val servicePointToEntity: Mapper<ServicePoint, ServicePointEntity>,
    private val entityToServicePoint: Mapper<ServicePointEntity, ServicePoint>,
) {

    fun toServicePoint(entity: ServicePointEntity) = entityToServicePoint.map(entity)
    /**
     * Uses servicePointToEntity; no mapping logic lives in this class.
     */
    fun toEntity(servicePoint: ServicePoint) = servicePointToEntity.map(servicePoint)
}
