/*
 * Converts a contact method model into its stored entity.
 */
package org.seldenia.customerapp.repository.repositories.contactmethod

import app.entity.ContactMethodEntity
import org.seldenia.customerapp.model.ContactMethod

class ContactMethodRepositoryLocalMapper {
    /**
     * Copies every field as is except deliveryMethod, which is stored by its value.
     */
    fun toEntity(contactMethod: ContactMethod) = ContactMethodEntity(
        id = contactMethod.id,
        personId = contactMethod.personId,
        deliveryMethod = contactMethod.deliveryMethod.value,
        destination = contactMethod.destination,
        notificationsEnabled = contactMethod.notificationsEnabled,
        notificationTypes = contactMethod.notificationTypes
    )
}
