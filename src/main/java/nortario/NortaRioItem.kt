package nortario

import app.model.LocationCoordinates

/**
 * One service address on the outage screens; the reported and restore texts are null when the
 * address has no outage.
 */
data class NortaRioItem(
    val address: String,
    val coordinates: LocationCoordinates,
    val reportedDate: String?,
    val reportedTime: String?,
    val estimatedRestoreDetail: String?,
    val isRestored: Boolean,
    val ertProvided: Boolean,
)
