/*
 * Holds a postal address; country and coordinates default to null when omitted.
 */
package app.entity

data class AddressEntity(
    val address: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String? = null,
    val latitude: Float? = null,
    val longitude: Float? = null
)
