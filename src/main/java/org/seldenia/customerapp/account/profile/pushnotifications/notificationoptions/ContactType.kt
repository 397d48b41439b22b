/*
 * Enumerates push, primary and alternate email, and primary and alternate phone contact types.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions

enum class ContactType {
    Push,
    PrimaryEmail,
    PrimaryPhoneNumber,
    AlternatePhoneNumber,
    AlternateEmail
}
