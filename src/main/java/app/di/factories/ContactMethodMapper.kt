/*
 * Copies a ContactMethod into a ContactMethodEntity, storing deliveryMethod as its value property
 * rather than the object itself; map casts its untyped argument to ContactMethod before
 * delegating.
 */
package app.di.factories

import app.entity.ContactMethodEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.ContactMethod

class ContactMethodMapper() :
    Mapper<Any, ContactMethodEntity> {
    override fun map(from: Any): ContactMethodEntity {
        return mapContactMethod(from as ContactMethod)
    }

    fun mapContactMethod(from: ContactMethod): ContactMethodEntity =
        ContactMethodEntity(
            id = from.id, personId = from.personId,
            deliveryMethod = from.deliveryMethod.value,
            destination = from.destination,
            notificationsEnabled = from.notificationsEnabled,
            notificationTypes = from.notificationTypes
        )

}
