/*
 * Turns a service agreement response into a list of domain agreements by mapping each entry with
 * the injected mapper, keeping their order.
 */
package app.serviceagreement

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.ServiceAgreementResponse
import org.seldenia.customerapp.model.ServiceAgreement

class ServiceAgreementListMapper(private val serviceAgreementResponseToServiceAgreementMapper: Mapper<ServiceAgreementResponse.Response, ServiceAgreement>) {

    fun toServiceAgreements(serviceAgreementResponse: ServiceAgreementResponse): List<ServiceAgreement> {
        return serviceAgreementResponse.serviceAgreement.map { serviceAgreementResponseToServiceAgreementMapper.map(it) }
    }
}
