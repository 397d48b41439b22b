package org.seldenia.customerapp.repository.repositories.outage

import org.seldenia.customerapp.database.dao.OutageDao
import outage.OutageLocalMappers
import app.model.Outage

/**
 * Converts between Outage models and DAO entities. All filtering by age happens in the DAO.
 */
class OutageRepositoryLocal(
    private val outageDao: OutageDao,
    private val outageLocalMappers: OutageLocalMappers

) {
    suspend fun insertOutages(outages: List<Outage>) {
        // The whole list goes in as one call. An empty list makes a call with no entities.
        outageDao.insert(outages.map {
            outageLocalMappers.toOutageEntity(it)
        }.toTypedArray())
    }

    suspend fun getLocalOutages(): List<Outage> {
        // Reading also removes outdated rows, so a second read may return fewer outages than the
        // first.
        return outageDao.getLocalOutagesAndDeleteOutdated().map {
            outageLocalMappers.toOutage(it)
        }
    }

    suspend fun deleteOutages(outages: List<Outage>) {
        outageDao.delete(outages.map {
            outageLocalMappers.toOutageEntity(it)
        }.toTypedArray())
    }
}
