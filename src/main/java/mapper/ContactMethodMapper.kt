/*
 * Converts a ContactMethodEntity into a ContactMethod. The delivery method is resolved through
 * DeliveryMethod.fromValue, and the list of notification types is cleaned; the other fields are
 * copied.
 */
package mapper

import app.entity.ContactMethodEntity
import org.seldenia.customerapp.model.ContactMethod
import org.seldenia.customerapp.model.DeliveryMethod
import app.mapper.Mapper

class ContactMethodMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as ContactMethodEntity).toContactMethod()
    }

    private fun String.isBlankString(): Boolean {
        return this.isBlank()
    }

    fun ContactMethodEntity.toContactMethod(): ContactMethod {
        val id = this.id
        val personId = this.personId
        val deliveryMethod = DeliveryMethod.fromValue(this.deliveryMethod)
        val destination = this.destination
        val notificationsEnabled = this.notificationsEnabled
        // filterIsInstance drops nulls and non-String entries. The copy is mutable so that blank
        // entries can be removed on the next line; for example, ["a", " ", null] becomes ["a"].
        val notificationTypes = this.notificationTypes.filterIsInstance<String>().toMutableList()
        notificationTypes.removeAll{ it.isBlankString() }
        return ContactMethod(
            id,
            personId,
            deliveryMethod,
            destination,
            notificationsEnabled,
            notificationTypes
        )
    }
}
