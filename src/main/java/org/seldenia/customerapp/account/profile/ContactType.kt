package org.seldenia.customerapp.account.profile

/** Kinds of contact detail. */
enum class ContactType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinals.
     */
    PrimaryEmail,
    PrimaryPhoneNumber,
    AlternatePhoneNumber,
    AlternateEmail
}
