/*
 * Turns one service point response into service points by running each of its entries through a
 * single injected mapper.
 */
package app.providers2

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.ServicePointResponse
import org.seldenia.customerapp.model.ServicePoint

class ServicePointResponseListMapper(
    private val servicePointResponseToServicePointMapper: Mapper<ServicePointResponse.Response, ServicePoint>,
) {

    fun toServicePoints(servicePointResponse: ServicePointResponse) =
        servicePointResponse.servicePoint.map {
            // Entries are mapped one at a time in iteration order, and empty input gives empty
            // output.
            servicePointResponseToServicePointMapper.map(it)
        }
}
