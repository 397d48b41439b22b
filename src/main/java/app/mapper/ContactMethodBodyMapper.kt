package app.mapper

import mapping.Mapper
import org.seldenia.customerapp.api.model.body.ContactMethodBody
import org.seldenia.customerapp.model.ContactMethod

/**
 * Builds the request body for a contact method.
 */
class ContactMethodBodyMapper : Mapper {

    override fun map(from: Any): Any {
        from as ContactMethod
        return toBody(from)
    }

    fun toBody(from: ContactMethod): ContactMethodBody.ContactMethod {
        val id = from.id
        // The body carries only the delivery method's value, not the method object itself.
        val method = from.deliveryMethod
        // The destination is sent under the body field named value.
        val destination = from.destination
        val enabled = from.notificationsEnabled
        val types = from.notificationTypes

        return ContactMethodBody.ContactMethod(
            id = id,
            method = method.value,
            value = destination,
            notificationsEnabled = enabled,
            types = types
        )
    }
}
