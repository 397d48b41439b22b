package org.seldenia.customerapp.repository.repositories.contactmethod

import app.mapping.ContactMethodMapper
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.ContactMethodBody
import app.account.session.Result
import app.api.service.ContactMethodService
import org.seldenia.customerapp.model.ContactMethod

/**
 * Turns ContactMethodService responses into Result values. An Error keeps its own error value,
 * while a transport Failure has its throwable wrapped in a new Exception.
 */
class ContactMethodRepositoryApi(
    private val contactMethodApi: ContactMethodService,
    private val contactMethodRepositoryApiMapper: ContactMethodMapper
) {

    /**
     * Invokes contact-method api to create a contact method for a person
     * @return the information of the created contact method
     */
    suspend fun createContactMethod(
        deliveryMethod: String,
        destination: String,
        notificationsEnabled: Boolean,
        notificationTypes: List<String>
    ): Result<ContactMethod> {
        val contactMethodBody =
            ContactMethodBody(
                ContactMethodBody.ContactMethod(
                    deliveryMethod = deliveryMethod,
                    destination = destination,
                    notificationsEnabled = notificationsEnabled,
                    notificationTypes = notificationTypes
                )
            )
        // Every outcome of the call becomes a Result, so no NetworkResult leaves this class. On
        // success the whole response list is mapped and only the first element is returned;
        // first() throws NoSuchElementException if the response holds no contact methods.
        return when (val response = contactMethodApi.createContactMethod(contactMethodBody)) {
            is NetworkResult.Success ->
                Result.Success(
                    response.body.contactMethod.map { contactMethodRepositoryApiMapper.map(it) }.first()
                )
            is NetworkResult.Error -> Result.Failure(response.error)
            is NetworkResult.Failure -> Result.Failure(Exception(response.throwable))
        }
    }

    /**
     * Invokes contact-method api to delete a contact method of a person
     * @return delete result
     */
    suspend fun deleteContactMethod(id: String): Result<Unit> {
        // Any success is reduced to Unit, so the response body is never read.
        return when (val response = contactMethodApi.deleteContactMethod(id)) {
            is NetworkResult.Success -> Result.Success(Unit)
            is NetworkResult.Error -> Result.Failure(response.error)
            is NetworkResult.Failure -> Result.Failure(Exception(response.throwable))
        }
    }

    /**
     * Invokes contact-method api to get all the contact methods of a person
     * Returns a list of contact methods that belongs to a person
     */
    suspend fun getAllContactMethods(): Result<List<ContactMethod>> {
        // An empty list from the service is returned as a Success with an empty list, not as a
        // Failure.
        return when (val response = contactMethodApi.getContactMethods()) {
            is NetworkResult.Success ->
                Result.Success(
                    response.body.contactMethod.map { contactMethodRepositoryApiMapper.map(it) }
                )
            is NetworkResult.Error -> Result.Failure(response.error)
            is NetworkResult.Failure -> Result.Failure(Exception(response.throwable))
        }
    }

    /**
     * Invokes contact-method api to update a contact method of a person
     * @return the contact method that is updated
     */
    suspend fun updateContactMethod(
        id: String,
        personId: String,
        deliveryMethod: String,
        destination: String,
        notificationsEnabled: Boolean,
        notificationTypes: List<String>
    ): Result<ContactMethod> {
        // Arguments are positional here, so personId must stay first and the order must match the
        // ContactMethod constructor; create passes named arguments and no personId.
        val contactMethodBody =
            ContactMethodBody(ContactMethodBody.ContactMethod(personId, deliveryMethod, destination, notificationsEnabled, notificationTypes))
        // Same mapping as create: an empty contactMethods list makes first() throw instead of
        // returning a Failure.
        return when (val response = contactMethodApi.updateContactMethod(id, contactMethodBody)) {
            is NetworkResult.Success ->
                Result.Success(
                    response.body.contactMethod.map { contactMethodRepositoryApiMapper.map(it) }.first()
                )
            is NetworkResult.Error -> Result.Failure(response.error)
            is NetworkResult.Failure -> Result.Failure(Exception(response.throwable))
        }
    }
}
