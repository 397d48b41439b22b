/*
 * Holds the text and icon tint color shown in one outage marker's info window.
 */
package outages

import androidx.annotation.ColorInt

data class OutageInfo(
    val customersAffected: String,
    val outageMapMessage: String,
    @ColorInt val iconColor: Int,
    val reportedDetail: String?,
    val estimatedRestoreDetail: String?,
    val ertProvided: Boolean,
)
