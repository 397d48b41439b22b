/*
 * Models a service application payload whose optional list holds documents with nullable identity,
 * approval and workflow fields plus optional stop and start sections, all decoded by generated
 * Moshi adapters.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceApplicationResponse(
  val serviceApplicationDoc: List<ServiceApplicationDoc>?,
) {
  @JsonClass(generateAdapter = true)
  data class ServiceApplicationDoc(
    val id: String?,
    val person: String?,
    val referenceId: String?,
    val emailAddress: String?,
    val username: String?,
    val submittedBy: String?,
    val approved: Boolean?,
    val workflowStatus: String?,
    val stopApplication: StopApplicationResponse?,
    val startApplication: StartApplicationResponse?,
  )
}
