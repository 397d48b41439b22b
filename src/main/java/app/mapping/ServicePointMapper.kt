/*
 * Converts a service point response into the ServicePoint model and passes characteristics through
 * the injected mapper. Null strings become empty, null booleans become false and null lists become
 * empty. The dates, location details, read codes, key, item, disconnect and parent fields pass
 * through and may stay null.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.ServicePointResponse
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.ServicePoint

class ServicePointMapper(
    private val characteristicMapper: Mapper<Any, Any>
) : Mapper<Any?, Any> {

    /**
     * A null or non-matching argument makes the cast throw before any field is read.
     */
    override fun map(o: Any?) =
        toServicePoint(o as ServicePointResponse.Response)

    /**
     * The values are positional, so their order must match the ServicePoint constructor.
     */
    fun toServicePoint(from: ServicePointResponse.Response): ServicePoint {
        return ServicePoint(
            from.id ?: "",
            from.account ?: "",
            from.premise ?: "",
            from.serviceAgreement ?: "",
            from.meter ?: "",
            from.type ?: "",
            from.subType ?: "",
            from.installDate,
            from.abolishDate,
            from.status ?: "",
            from.sourceStatus ?: "",
            from.readCycleCode ?: "",
            from.locationCode ?: "",
            from.locationDetails,
            from.readWarningCode,
            from.readInstructionCode,
            from.readInstructionDetails,
            from.okToEnter ?: false,
            from.keyRequired ?: false,
            from.keyId,
            from.description ?: "",
            from.itemId,
            from.disconnectLocation,
            from.meterOn ?: false,
            from.lifeSupportFlag ?: "",
            from.forcedNoteFlag ?: "",
            from.characteristics?.map { characteristicMapper.map(it) as Characteristic } ?: listOf(),
            from.flags ?: listOf(),
            from.parentServicePoint
        )
    }
}
