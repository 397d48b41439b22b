package app.mapper

import app.model.OutageReport
import mapping.Mapper
import org.seldenia.customerapp.api.model.body.OutageReportBody

/**
 * Builds the outage report request, wrapping the fields in OutageReportBody.Body.
 */
class OutageReportBodyMapper : Mapper {

    override fun map(from: Any): Any {
        from as OutageReport
        return toBody(from)
    }

    fun toBody(from: OutageReport): OutageReportBody {
        val accountId = from.accountId
        val address = from.address
        // Several model fields go out under other names: comments as agentNotes, customerName as
        // contactName, lightNumber as precisionLocation.
        val contactPhone = from.contactPhoneNumber
        val premiseId = from.premiseId
        val problemType = from.problemType
        val secondaryProblemType = from.secondaryProblemType
        val servicePointId = from.servicePointId
        val agentNotes = from.comments
        val contactName = from.customerName
        val precisionLocation = from.lightNumber

        val body = OutageReportBody.Body(
            accountId = accountId,
            address = address,
            contactPhone = contactPhone,
            premiseId = premiseId,
            problemType = problemType + secondaryProblemType,
            servicePointId = servicePointId,
            agentNotes = agentNotes,
            contactName = contactName,
            precisionLocation = precisionLocation
        )

        return OutageReportBody(body)
    }
}
