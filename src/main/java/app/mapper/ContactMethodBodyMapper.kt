/*
 * Builds the ContactMethodBody.ContactMethod request body from a ContactMethod model. The person
 * id, destination, notification flag and notification types are kept as they are.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.body.ContactMethodBody
import org.seldenia.customerapp.model.ContactMethod

class ContactMethodBodyMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        from as ContactMethod
        return toBody(from)
    }

    fun toBody(from: ContactMethod): ContactMethodBody.ContactMethod {
        val personId = from.personId
        // The delivery method is sent as its value property, not as the model's own type.
        val method = from.deliveryMethod
        val destination = from.destination
        val enabled = from.notificationsEnabled
        val types = from.notificationTypes

        return ContactMethodBody.ContactMethod(
            personId = personId,
            deliveryMethod = method.value,
            destination = destination,
            notificationsEnabled = enabled,
            notificationTypes = types
        )
    }
}
