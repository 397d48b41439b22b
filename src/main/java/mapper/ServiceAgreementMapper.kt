/*
 * Builds a ServiceAgreement from a ServiceAgreementEntity by copying its id, type code and status
 * description. map casts its input, so any other type throws ClassCastException.
 */
package mapper

import app.entity.ServiceAgreementEntity
import org.seldenia.customerapp.model.ServiceAgreement
import app.mapper.Mapper

class ServiceAgreementMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as ServiceAgreementEntity).toServiceAgreement()
    }

    fun ServiceAgreementEntity.toServiceAgreement(): ServiceAgreement {
        return ServiceAgreement(
            id = id,
            typeCode = typeCode,
            statusDescription = statusDescription,
        )
    }
}
