package org.seldenia.customerapp.repository.repositories.contactmethod

import app.dao.SingleRpcService
import app.repository.ContactMethodRepositoryLocalMapper
import org.seldenia.customerapp.model.ContactMethod

class ContactMethodRepositoryLocal(
    private val contactMethodDao: SingleRpcService,
    private val contactMethodRepositoryLocalMapper: ContactMethodRepositoryLocalMapper,
) {
    suspend fun insertContactMethods(contactMethods: List<ContactMethod>) {
        // The entities go into an array so they can be spread into the vararg insert; an empty
        // list gives a call with no entities.
        val contactMethodEntity = contactMethods.map { contactMethodRepositoryLocalMapper.toEntity(it) }.toTypedArray()
        contactMethodDao.insert(*contactMethodEntity)
    }

    /**
     * A null from the DAO comes back as null, which the repository treats as nothing stored
     * locally.
     */
    suspend fun findAllContactMethods(): List<ContactMethod>? =
        contactMethodDao.invokeSingle()?.map { contactMethodRepositoryLocalMapper.toContactMethod(it) }

    suspend fun deleteContactMethod(id: String) {
        contactMethodDao.invokeKeyed(id)
    }

    suspend fun insertContactMethod(contactMethod: ContactMethod) {
        // The model is mapped to an entity before it reaches the DAO, as in every write here.
        contactMethodDao.insert(contactMethodRepositoryLocalMapper.toEntity(contactMethod))
    }

    suspend fun updateContactMethod(contactMethod: ContactMethod) {
        contactMethodDao.update(contactMethodRepositoryLocalMapper.toEntity(contactMethod))
    }
}
