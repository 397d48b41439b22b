/*
 * Converts a ServicePointEntity into a ServicePoint. Each characteristic goes through the injected
 * mapper; all other fields, including flags and the parent service point, are copied unchanged.
 */
package mapper

import app.entity.ServicePointEntity
import org.seldenia.customerapp.model.ServicePoint
import app.mapper.Mapper

class ServicePointMapper(private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as ServicePointEntity).toServicePoint()
    }

    fun ServicePointEntity.toServicePoint(): ServicePoint {
        // The local variable shadows the entity property. A variable is not in scope in its own
        // initializer, so the right side reads the entity's characteristics, and the constructor
        // argument below receives the mapped list.
        val characteristics: List<org.seldenia.customerapp.model.Characteristic> =
            characteristics.map { characteristicMapper.map(it) as org.seldenia.customerapp.model.Characteristic }
        // The arguments are named, so their order here does not have to follow the constructor's
        // parameter order.
        return ServicePoint(
            id = id,
            account = account,
            premise = premise,
            serviceAgreement = serviceAgreement,
            meter = meter,
            type = type,
            subType = subType,
            installDate = installDate,
            abolishDate = abolishDate,
            status = status,
            sourceStatus = sourceStatus,
            readCycleCode = readCycleCode,
            locationCode = locationCode,
            locationDetails = locationDetails,
            readWarningCode = readWarningCode,
            readInstructionCode = readInstructionCode,
            readInstructionDetails = readInstructionDetails,
            okToEnter = okToEnter,
            keyRequired = keyRequired,
            keyId = keyId,
            description = description,
            itemId = itemId,
            disconnectLocation = disconnectLocation,
            meterOn = meterOn,
            lifeSupportFlag = lifeSupportFlag,
            forcedNoteFlag = forcedNoteFlag,
            characteristics = characteristics,
            flags = flags,
            parentServicePoint = parentServicePoint
        )
    }
}
