/*
 * Splits outage access into API calls, which return a Result, and local storage calls, which
 * return plain values.
 */
package outage

import app.account.session.Result
import app.model.Outage
import app.model.OutageReport

interface OutageRepository {
    suspend fun fetchApiOutages(): Result<List<Outage>>

    suspend fun postApiOutageReport(outageReport: OutageReport): Result<Unit>

    suspend fun fetchApiOutagesById(id: String): Result<List<Outage>>

    suspend fun fetchLocalOutages(): List<Outage>

    suspend fun saveOutages(outageEntity: List<Outage>)

    suspend fun deleteOutages(outageEntity: List<Outage>)
}
