/*
 * Models a JSON request body whose single property wraps an application document; submittedBy and
 * approved fall back to declared defaults when omitted, and the stop and start sections may be
 * null.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceApplicationBody(val serviceApplicationDoc: ServiceApplicationDoc) {

    @JsonClass(generateAdapter = true)
    data class ServiceApplicationDoc(
        val person: String,
        val emailAddress: String,
        val username: String,
        val submittedBy: String = "Acme-PortalRequest",
        val approved: Boolean = false,
        val stopApplication: StopApplicationBody?,
        val startApplication: StartApplicationBody?
    )


}
