/*
 * Copies a ServiceAgreement's id, type code and status description into a ServiceAgreementEntity;
 * map casts its untyped argument and throws ClassCastException for any other type.
 */
package app.di.factories

import app.entity.ServiceAgreementEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.ServiceAgreement

class ServiceAgreementMapper() :
    Mapper<Any, ServiceAgreementEntity> {
    override fun map(from: Any): ServiceAgreementEntity {
        return mapServiceAgreement(from as ServiceAgreement)
    }

    fun mapServiceAgreement(from: ServiceAgreement): ServiceAgreementEntity =
        ServiceAgreementEntity(
            id = from.id, typeCode = from.typeCode,
            statusDescription = from.statusDescription
        )
}
