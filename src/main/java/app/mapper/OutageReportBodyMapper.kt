/*
 * Builds the OutageReportBody request from an OutageReport model. Each field is read into a local
 * and placed into an inner Body, which is then wrapped in the outer OutageReportBody. Apart from
 * troubleType and lwNumber, the body keeps the model's field names.
 */
package app.mapper

import app.model.OutageReport
import app.mapper.Mapper
import org.seldenia.customerapp.api.model.body.OutageReportBody

class OutageReportBodyMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        from as OutageReport
        return toBody(from)
    }

    fun toBody(from: OutageReport): OutageReportBody {
        val accountId = from.accountId
        val address = from.address
        // The model's lightNumber goes out as lwNumber.
        val contactPhone = from.contactPhoneNumber
        val premiseId = from.premiseId
        // problemType and secondaryProblemType are not sent separately: troubleType receives
        // problemType + secondaryProblemType, so its value depends on what + does for their types.
        val problemType = from.problemType
        val secondaryProblemType = from.secondaryProblemType
        val servicePointId = from.servicePointId
        val agentNotes = from.comments
        val contactName = from.customerName
        val precisionLocation = from.lightNumber

        val body = OutageReportBody.Body(
            accountId = accountId,
            address = address,
            contactPhoneNumber = contactPhone,
            premiseId = premiseId,
            troubleType = problemType + secondaryProblemType,
            servicePointId = servicePointId,
            comments = agentNotes,
            customerName = contactName,
            lwNumber = precisionLocation
        )

        // The caller gets the wrapper, not the Body itself.
        return OutageReportBody(body)
    }
}
