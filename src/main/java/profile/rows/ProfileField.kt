/*
 * Models the rows of a profile screen. Each subclass wraps one string and fixes the string
 * resource that titles it, so code that shows rows only needs value and titleRes.
 */
package profile.rows

import androidx.annotation.StringRes
import org.seldenia.customerapp.R

/**
 * The private constructor leaves the subclasses below as the only variants.
 */
sealed class ProfileField private constructor(val value: String, @StringRes val titleRes: Int) {
    data class LightNumber(private val lightNumber: String): ProfileField(lightNumber, R.string.light_number)
    data class AdditionalInformation(private val additionalInformation: String): ProfileField(additionalInformation, R.string.additional_information)
    data class ServiceType(private val serviceType: String): ProfileField(serviceType, R.string.service_type)
    data class ProblemType(private val problemType: String): ProfileField(problemType, R.string.problem_type)
    data class Address(private val address: String): ProfileField(address, R.string.address)
}
