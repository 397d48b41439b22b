/*
 * Maps a ContactMethodResponse.ContactMethod to a ContactMethod. Missing strings become empty,
 * notificationsEnabled becomes false and notificationTypes becomes an empty list.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.ContactMethodResponse
import org.seldenia.customerapp.model.ContactMethod
import org.seldenia.customerapp.model.DeliveryMethod
import app.mapper.Mapper

class ContactMethodMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) = toContactMethod(from as ContactMethodResponse.ContactMethod)

    fun toContactMethod(from: ContactMethodResponse.ContactMethod) = ContactMethod(
        id = from.id ?: "",
        personId = from.personId ?: "",
        deliveryMethod = from.deliveryMethod?.let { DeliveryMethod.fromValue(it) } ?: DeliveryMethod.UNKNOWN,
        destination = from.destination ?: "",
        notificationsEnabled = from.notificationsEnabled ?: false,
        notificationTypes = from.notificationTypes ?: emptyList()
    )
}
