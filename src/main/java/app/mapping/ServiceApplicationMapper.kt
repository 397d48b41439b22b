/*
 * Turns a ServiceApplicationResponse into a ServiceApplication using only its first application
 * document. The stop and start parts are handed to injected mappers.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.ServiceApplicationResponse
import org.seldenia.customerapp.model.ServiceApplication
import org.seldenia.customerapp.model.StartApplication
import org.seldenia.customerapp.model.StopApplication
import app.mapper.Mapper

class ServiceApplicationMapper(private val stopApplicationMapper: Mapper<Any, Any>,
                               private val startApplicationMapper: Mapper<Any, Any>) : Mapper<Any?, ServiceApplication> {

    override fun map(from: Any?): ServiceApplication = toServiceApplication(from as ServiceApplicationResponse)

    fun toServiceApplication(from: ServiceApplicationResponse): ServiceApplication {
        // A null or empty document list gives null here, and any documents after the first are
        // ignored.
        val doc = from.serviceApplicationDoc?.firstOrNull()

        return if (doc != null) {
            ServiceApplication(
                id = doc.id ?: "",
                person = doc.person ?: "",
                referenceId = doc.referenceId ?: "",
                emailAddress = doc.emailAddress ?: "",
                username = doc.username ?: "",
                submittedBy = doc.submittedBy ?: "",
                approved = doc.approved ?: false,
                workflowStatus = doc.workflowStatus ?: "",
                stopApplication = doc.stopApplication?.let { stopApplicationMapper.map(it) as StopApplication? },
                startApplication = doc.startApplication?.let { startApplicationMapper.map(it) as StartApplication? }
            )
        } else {
            // Without a document, the result uses whatever defaults ServiceApplication declares
            // rather than the fallbacks written above.
            ServiceApplication()
        }
    }

}
