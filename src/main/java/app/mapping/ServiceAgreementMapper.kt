/*
 * Maps a ServiceAgreementResponse.Response to a ServiceAgreement, keeping only id, typeCode and
 * statusDescription and replacing each null with an empty string.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.ServiceAgreementResponse
import org.seldenia.customerapp.model.ServiceAgreement
import app.mapper.Mapper

class ServiceAgreementMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) = toServiceAgreement(from as ServiceAgreementResponse.Response)

    fun toServiceAgreement(from: ServiceAgreementResponse.Response) = ServiceAgreement(
        id = from.id ?: "",
        typeCode = from.typeCode ?: "",
        statusDescription = from.statusDescription ?: ""
    )
}
