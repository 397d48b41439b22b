/*
 * Converts projected x/y coordinates measured in feet into latitude and longitude degrees by
 * running an inverse Lambert conformal conic projection with fixed constants. convertGeometry only
 * passes a geometry's x and y to projectToLatLng. That function returns
 * LocationCoordinates.INVALID when the latitude iteration fails to settle.
 */
package app.location2

import app.model.LocationCoordinates
import org.seldenia.customerapp.api.model.response.location.LocationFeature
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object StatePlaneConverter {
    private val PI = Math.PI
    private val TWO_PI = 2 * PI
    private val RAD_TO_DEG = 57.29577951308232087684 // 180 / Pi
    private val FEET_TO_METERS = 0.3048006096012192

    /**
     * Shifts an angle whose magnitude is at least π by one full turn toward zero. For example, 4.0
     * becomes about -2.283, and exactly π becomes -π.
     */
    private fun normalizeAngle(angle: Double): Double {
        return if (abs(angle) < PI) angle else angle - sign(angle) * TWO_PI
    }

    /**
     * Zero counts as positive. normalizeAngle only calls this when abs(angle) is at least π, so
     * zero never reaches it.
     */
    private fun sign(value: Double): Int = if (value < 0) -1 else 1

    fun projectToLatLng(x: Double, y: Double): LocationCoordinates {
        val e = 0.08181919104281582
        val n = 0.5854397264581758
        val aF = 1.3064326296662014E07
        val lambda0 = -1.5009831567151235

        // inverse Lambert conformal conic projection of the point to lat/long
        val dx = (x * FEET_TO_METERS) - 600000.0
        val dy = 9.008631311351553E06 - (y * FEET_TO_METERS)
        val rhoprime = sqrt((dx * dx) + (dy * dy))
        val theta: Double = if (rhoprime != 0.0) atan2(dx, dy) else 0.0
        val rho = rhoprime
        // (rho / aF) ^ (1 / n)
        val tn = (rho / aF).pow(1.708117769953626)
        val phiEstimate = PI / 2.0 - 2 * atan(tn)
        var phi: Double = phiEstimate
        var match = false
        // iterate the latitude until it converges
        for (i in 0 until 16) {
            val tsin = e * sin(phi)
            val new_phi_iter = PI / 2.0 - 2 * atan(tn * ((1 - tsin) / (1 + tsin)).pow(e/2.0))
            val difference = new_phi_iter - phi
            phi += difference
            if (abs(difference) <= 1e-10) {
                match = true
                break
            }
        }
        if (match) {
            val thetamap = theta / n
            val l: Double = normalizeAngle(thetamap + lambda0)
            return LocationCoordinates(phi * RAD_TO_DEG, l * RAD_TO_DEG)
        }
        return LocationCoordinates.INVALID
    }

    fun convertGeometry(inputPoint: LocationFeature.LocationGeometry): LocationCoordinates {
        return projectToLatLng(inputPoint.x, inputPoint.y)
    }
}
