/*
 * Lists, creates, updates and deletes contact methods, each call wrapped in a Result.
 */
package org.seldenia.customerapp.repository.repositories.contactmethod

import app.account.session.Result
import org.seldenia.customerapp.model.ContactMethod

interface ContactMethodRepository {
    suspend fun getContactMethods(): Result<List<ContactMethod>>

    suspend fun deleteContactMethod(id: String): Result<Unit>

    suspend fun update(
        id: String,
        personId: String,
        deliveryMethod: String,
        destination: String,
        notificationsEnabled: Boolean,
        notificationTypes: List<String>,
    ): Result<ContactMethod>

    /**
     * Create takes neither id nor personId, both of which update requires.
     */
    suspend fun create(
        deliveryMethod: String,
        destination: String,
        notificationsEnabled: Boolean,
        notificationTypes: List<String>,
    ): Result<ContactMethod>
}
