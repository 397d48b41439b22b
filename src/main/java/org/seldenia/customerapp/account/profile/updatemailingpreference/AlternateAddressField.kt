/*
 * Identifies each alternate-address form field that can show a required-field error.
 */
package org.seldenia.customerapp.account.profile.updatemailingpreference

enum class AlternateAddressField {

    ADDRESS,
    DETAILS,
    CITY,
    STATE,
    ZIP
}
