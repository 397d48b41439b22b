/*
 * Converts a ServicePoint into a ServicePointEntity, copying its install and abolish dates,
 * status, meter-reading codes, access details, flags and links to account, premise, agreement and
 * meter unchanged, and mapping each characteristic through the injected mapper.
 */
package app.di.factories

import app.entity.CharacteristicEntity
import app.entity.ServicePointEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.ServicePoint

/**
 * The characteristic mapper is typed Mapper<Any, Any>, unlike the concrete one PremiseMapper
 * takes, so each result is cast to CharacteristicEntity; a mapper returning anything else throws
 * ClassCastException while the point is being mapped.
 */
class ServicePointMapper(private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any, ServicePointEntity> {
    override fun map(from: Any): ServicePointEntity {
        return mapServicePoint(from as ServicePoint)
    }

    /**
     * Reached from map only after from has been cast to ServicePoint.
     */
    fun mapServicePoint(from: ServicePoint): ServicePointEntity =
        ServicePointEntity(
            id = from.id, type = from.type,
            subType = from.subType,
            installDate = from.installDate,
            abolishDate = from.abolishDate,
            status = from.status,
            sourceStatus = from.sourceStatus,
            readCycleCode = from.readCycleCode,
            locationCode = from.locationCode,
            locationDetails = from.locationDetails,
            readWarningCode = from.readWarningCode,
            readInstructionCode = from.readInstructionCode,
            readInstructionDetails = from.readInstructionDetails,
            okToEnter = from.okToEnter,
            keyRequired = from.keyRequired,
            keyId = from.keyId,
            description = from.description,
            itemId = from.itemId,
            disconnectLocation = from.disconnectLocation,
            meterOn = from.meterOn,
            lifeSupportFlag = from.lifeSupportFlag,
            forcedNoteFlag = from.forcedNoteFlag,
            characteristics = from.characteristics.map { characteristicMapper.map(it) as CharacteristicEntity },
            flags = from.flags, parentServicePoint = from.parentServicePoint,
            account = from.account,
            premise = from.premise,
            serviceAgreement = from.serviceAgreement,
            meter = from.meter
        )

}
