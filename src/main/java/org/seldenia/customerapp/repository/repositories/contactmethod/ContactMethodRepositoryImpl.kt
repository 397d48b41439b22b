/*
 * Serves contact methods by pairing a remote API with a local store. Delete, update and create go
 * to the API first. Their results are mirrored locally only when the API returns Success, and
 * update and create also need a non-null body. Reads use the local copy once the cacheReady flag
 * is set; otherwise they fetch through the runner and store the list that comes back. The flag is
 * never reset in this class, so after the first stored list every later read asks the local store
 * first.
 */
package org.seldenia.customerapp.repository.repositories.contactmethod

import app.account.session.Result as Result2
import org.seldenia.customerapp.core.coroutine.ControlledRunner
import org.seldenia.customerapp.model.ContactMethod

class ContactMethodRepositoryImpl(
    private val contactMethodRepositoryApi: ContactMethodRepositoryApi,
    private val contactMethodRepositoryLocal: ContactMethodRepositoryLocal,
) : ContactMethodRepository {
    private val runner = ControlledRunner()

    // Set once a remote list has been stored locally, so the local copy can be served
    private var cacheReady = false

    override suspend fun getContactMethods(): Result2<List<ContactMethod>> {
        // The local store is only asked once the flag is set; before that, cached is always null.
        val cached = if (cacheReady) contactMethodRepositoryLocal.findAllContactMethods() else null
        // A non-null local list is returned as Success even when it is empty, while a null from
        // the local store falls through to the API.
        return if (cached != null) {
            Result2.Success(cached)
        } else {
            // The API result is returned to the caller unchanged, whether it is Success or not;
            // the block only adds the caching side effect.
            runner.run {
                contactMethodRepositoryApi.getAllContactMethods().also {
                    if (it is Result2.Success) {
                        // A Success with a null body is still returned, but it neither sets the
                        // flag nor stores anything.
                        it.body?.let { contactMethods ->
                            cacheReady = true
                            contactMethodRepositoryLocal.insertContactMethods(contactMethods)
                        }
                    }
                }
            }
        }
    }

    override suspend fun deleteContactMethod(id: String): Result2<Unit> {
        return contactMethodRepositoryApi.deleteContactMethod(id).also {
            // A failed remote delete leaves the local copy untouched, so the two stay matched.
            if (it is Result2.Success) {
                contactMethodRepositoryLocal.deleteContactMethod(id)
            }
        }
    }

    override suspend fun update(
        id: String,
        personId: String,
        deliveryMethod: String,
        destination: String,
        notificationsEnabled: Boolean,
        notificationTypes: List<String>,
    ): Result2<ContactMethod> {
        return contactMethodRepositoryApi.updateContactMethod(
            id = id,
            personId = personId,
            deliveryMethod = deliveryMethod,
            destination = destination,
            notificationsEnabled = notificationsEnabled,
            notificationTypes = notificationTypes,
        ).also {
            if (it is Result2.Success) {
                // The stored copy is the one the API sent back, not one built from the arguments
                // passed in.
                it.body?.let { contactMethod ->
                    contactMethodRepositoryLocal.updateContactMethod(contactMethod)
                }
            }
        }
    }

    override suspend fun create(
        deliveryMethod: String,
        destination: String,
        notificationsEnabled: Boolean,
        notificationTypes: List<String>,
    ): Result2<ContactMethod> {
        return contactMethodRepositoryApi.createContactMethod(
            deliveryMethod = deliveryMethod,
            destination = destination,
            notificationsEnabled = notificationsEnabled,
            notificationTypes = notificationTypes,
        ).also {
            if (it is Result2.Success) {
                // As with update, only a Success with a body adds the new method to the local
                // copy.
                it.body?.let { contactMethod ->
                    contactMethodRepositoryLocal.insertContactMethod(contactMethod)
                }
            }
        }
    }
}
