package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass
import org.seldenia.customerapp.api.model.response.PersonResponse

/**
 * Body of the request when updating person information.
 */
@JsonClass(generateAdapter = true)
class UpdatePersonBody(
    val person: PersonResponse.Response
)
