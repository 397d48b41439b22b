package org.seldenia.customerapp.model.authentication

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wrapper around the fields required to create an authenticated account.
 *
 * This class is parcelable.
 */
@Parcelize
data class RegistrationFields(
    val accountId: String = "",
    val zipCode: String = "",
    val idNumber: String = "",
    var email: String = "",
    var username: String = "",
    var password: String = ""
) : Parcelable
