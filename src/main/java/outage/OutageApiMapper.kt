/*
 * Converts outage data between the API layer and the app model. Each direction delegates to its
 * own injected mapper.
 */
package outage

import app.mapper.Mapper
import app.model.Outage
import app.model.OutageReport
import org.seldenia.customerapp.api.model.body.OutageReportBody
import org.seldenia.customerapp.api.model.response.outage.ElectricOutageResponse

class OutageApiMapper(
    private val electricOutageToOutageMapper: Mapper<ElectricOutageResponse, Outage>,
    private val outageReportToBodyMapper: Mapper<OutageReport, OutageReportBody>
) {

    fun mapElectricOutage(
        electricOutageResponse: ElectricOutageResponse,
        servicePointId: String
    ): Outage {
        // servicePointId is assigned after mapping and overwrites whatever the mapper set, so the
        // result always carries the id the caller passed.
        return electricOutageToOutageMapper.map(electricOutageResponse).apply {
            this.servicePointId = servicePointId
        }
    }

    fun toOutageReportBody(outageReport: OutageReport): OutageReportBody {
        return outageReportToBodyMapper.map(outageReport)
    }

}
