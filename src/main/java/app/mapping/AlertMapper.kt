/*
 * Converts an AlertResponse.Alert into an Alert, with null strings turned into empty strings and
 * link kept as it is.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.AlertResponse
import org.seldenia.customerapp.model.Alert
import app.mapper.Mapper

class AlertMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) = toAlert(from as AlertResponse.Alert)

    fun toAlert(from: AlertResponse.Alert) = Alert(
        id = from.id ?: "",
        title = from.title ?: "",
        type = from.type?.let { Alert.AlertType.findByValue(it) } ?: Alert.AlertType.Unknown,
        description = from.description ?: "",
        link = from.link
    )
}
