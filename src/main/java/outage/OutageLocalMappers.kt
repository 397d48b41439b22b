/*
 * Converts between the Outage model and its stored OutageEntity form in either direction, each way
 * through its own injected mapper.
 */
package outage

import app.entity.OutageEntity
import app.mapper.Mapper
import app.model.Outage

class OutageLocalMappers(
    private val outageToOutageEntityMapper: Mapper<Outage, OutageEntity>,
    private val outageEntityToOutageMapper: Mapper<OutageEntity, Outage>) {

    fun toOutage(from: OutageEntity): Outage {
        return outageEntityToOutageMapper.map(from)
    }

    fun toOutageEntity(from: Outage): OutageEntity {
        return outageToOutageEntityMapper.map(from)
    }

}
