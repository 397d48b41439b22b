/*
 * Delegates to two injected mappers, one per API response type, and casts each untyped result to
 * ServiceApplication or List<Date>.
 */
package app.service

import java.util.Date
import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.ServiceApplicationResponse
import org.seldenia.customerapp.api.model.response.UnavailableDatesResponse
import org.seldenia.customerapp.model.ServiceApplication

class ServiceDataMapper(
    private val unavailableDatesResponseToDateListMapper: Mapper<UnavailableDatesResponse, Any>,
    private val serviceApplicationResponseToServiceApplicationMapper: Mapper<ServiceApplicationResponse, Any>
) {

    fun toServiceApplication(from: ServiceApplicationResponse): ServiceApplication {
        return serviceApplicationResponseToServiceApplicationMapper.map(from) as ServiceApplication
    }

    fun toDateList(from: UnavailableDatesResponse): List<Date> {
        // Generics are erased at runtime, so this cast checks only that the result is a List; a
        // non-Date element fails later, where it is read.
        return unavailableDatesResponseToDateListMapper.map(from) as List<Date>
    }
}
