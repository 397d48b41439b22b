/*
 * Latitude and longitude pair; INVALID puts NaN in both to mark an unknown position.
 */
package app.model

data class LocationCoordinates(val latitude: Double, val longitude: Double) {
    companion object {
        val INVALID = LocationCoordinates(Double.NaN, Double.NaN)
    }
}
