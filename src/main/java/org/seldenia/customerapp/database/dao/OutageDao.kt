/*
 * Defines the outage DAO, whose one added routine reads all stored outages, deletes every one
 * whose timestamp is more than a day old, and returns the rest.
 */
package org.seldenia.customerapp.database.dao

import app.dao.RpcInvoker
import app.entity.OutageEntity
import java.util.concurrent.TimeUnit

abstract class OutageDao: RpcInvoker<OutageEntity> {

    abstract suspend fun getAll(): List<OutageEntity>

    open suspend fun getLocalOutagesAndDeleteOutdated(): List<OutageEntity> {
        var localOutages = getAll()
        val oneDayInMillis = TimeUnit.DAYS.toMillis(1)
        val outDatedOutages = ArrayList<OutageEntity>()
        localOutages.forEach {
            // With now at 100,000,000 ms the cutoff is 13,600,000; a row stamped 13,599,999 is
            // deleted, one stamped 13,600,000 is kept.
            if (it.timestamp < (System.currentTimeMillis() - oneDayInMillis)) outDatedOutages.add(it)
        }
        // An empty array is passed when nothing is outdated.
        delete(outDatedOutages.toTypedArray())
        localOutages = localOutages.minus(outDatedOutages)
        return localOutages
    }
}
