/*
 * Implements OutageRepository by routing each call to one of two sources. Fetching outages,
 * checking a service point and posting reports go to the API repository. Reading, saving and
 * deleting stored outages go to the local repository. The class keeps no state of its own and adds
 * no caching, merging or error handling.
 */
package outage

import app.model.Outage
import app.model.OutageReport
import org.seldenia.customerapp.repository.repositories.outage.OutageRepositoryApi
import org.seldenia.customerapp.repository.repositories.outage.OutageRepositoryLocal

class OutageRepositoryImpl
    (private val outageRepositoryApi: OutageRepositoryApi,
    private val outageRepositoryLocal: OutageRepositoryLocal) : OutageRepository {
    override suspend fun fetchApiOutages() = outageRepositoryApi.getAllOutages()

    override suspend fun postApiOutageReport(outageReport: OutageReport) =
        outageRepositoryApi.reportOutage(outageReport)

    override suspend fun fetchApiOutagesById(id: String) =
        outageRepositoryApi.checkPointForOutage(id)

    override suspend fun fetchLocalOutages() = outageRepositoryLocal.getLocalOutages()

    override suspend fun saveOutages(outageEntity: List<Outage>) {
        outageRepositoryLocal.insertOutages(outageEntity)
    }

    override suspend fun deleteOutages(outageEntity: List<Outage>) {
        outageRepositoryLocal.deleteOutages(outageEntity)
    }
}
