/*
 * Immutable payment-location record with address, opening hours and coordinates.
 */
package app.entity

/**
 * id defaults to 0 when not passed.
 */
data class PaymentLocationEntity(
    val id: Long = 0,
    val address: String,
    val city: String,
    val state: String,
    val locationType: String,
    val locationName: String,
    val hours: String,
    val latitude: Double,
    val longitude: Double
)
