/*
 * Outcome of editing or deleting a contact: Success carries the person, Failure carries nothing.
 */
package org.seldenia.customerapp.account.profile.alternatecontact.editcontact

import org.seldenia.customerapp.model.Person

sealed class EditContactResult {
    data class Success(val updatedPerson: Person) : EditContactResult()
    object Failure : EditContactResult()
}
