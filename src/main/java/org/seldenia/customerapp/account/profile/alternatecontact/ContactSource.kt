/*
 * Tells the add and edit screens whether a contact is email or phone.
 */
package org.seldenia.customerapp.account.profile.alternatecontact

enum class ContactSource {
    Email,
    Phone
}
