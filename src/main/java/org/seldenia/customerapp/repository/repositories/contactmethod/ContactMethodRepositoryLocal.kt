/*
 * Keeps contact methods in a local store through a generic DAO. Models are turned into entities by
 * one mapper on the way in, and entities are turned back into models by another on the way out.
 * Single inserts and updates wrap their one entity in a one-element array, the same array form the
 * bulk insert passes.
 */
package org.seldenia.customerapp.repository.repositories.contactmethod

import app.dao.SingleRpcService
import app.entity.ContactMethodEntity
import mapper.ContactMethodMapper
import org.seldenia.customerapp.model.ContactMethod

class ContactMethodRepositoryLocal(
    private val contactMethodDao: SingleRpcService<ContactMethodEntity>,
    private val contactMethodRepositoryLocalMapper: ContactMethodRepositoryLocalMapper,
    private val contactMethodMapper: ContactMethodMapper,
) {
    suspend fun insertContactMethods(contactMethods: List<ContactMethod>) {
        // The entities go into an array that is passed to the insert as a whole; an empty
        // list gives a call with no entities.
        val contactMethodEntity = contactMethods.map { contactMethodRepositoryLocalMapper.toEntity(it) }.toTypedArray()
        contactMethodDao.insert(contactMethodEntity)
    }

    /**
     * The DAO result is cast to a nullable entity list. A null result gives null, which the
     * repository reads as a cache miss, and otherwise each entity is mapped and cast to
     * ContactMethod.
     */
    suspend fun findAllContactMethods(): List<ContactMethod>? =
        (contactMethodDao.getSingle() as List<ContactMethodEntity>?)?.map { contactMethodMapper.map(it) as ContactMethod }

    suspend fun deleteContactMethod(id: String) {
        contactMethodDao.getSingleById(id)
    }

    suspend fun insertContactMethod(contactMethod: ContactMethod) {
        contactMethodDao.insert(arrayOf(contactMethodRepositoryLocalMapper.toEntity(contactMethod)))
    }

    suspend fun updateContactMethod(contactMethod: ContactMethod) {
        // The update takes the full entity built from the model, not only the changed fields.
        contactMethodDao.update(arrayOf(contactMethodRepositoryLocalMapper.toEntity(contactMethod)))
    }
}
