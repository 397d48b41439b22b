/*
 * Converts service agreements to and from their stored entity form. Each direction is handed to
 * its own injected Mapper, and no logic is added here.
 */
package app.serviceagreement

import app.entity.ServiceAgreementEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.ServiceAgreement

class ServiceAgreementEntityMapper(private val serviceAgreementToEntity: Mapper<ServiceAgreement, ServiceAgreementEntity>,
                                   private val entityToServiceAgreement: Mapper<ServiceAgreementEntity, ServiceAgreement>) {

    fun toServiceAgreement(entity: ServiceAgreementEntity): ServiceAgreement {
        return entityToServiceAgreement.map(entity)
    }

    fun toEntity(serviceAgreement: ServiceAgreement): ServiceAgreementEntity {
        return serviceAgreementToEntity.map(serviceAgreement)
    }
}
