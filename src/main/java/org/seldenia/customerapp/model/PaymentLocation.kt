/*
 * Describes a physical place where a payment can be made, with address, hours and coordinates;
 * locationType keeps the raw label text, which LocationType.fromLabel turns into an enum value.
 */
package org.seldenia.customerapp.model

import app.model.LocationCoordinates

data class PaymentLocation (
    val address: String,
    val city: String,
    val state: String,
    val locationType: String,
    val locationName: String,
    val hours: String,
    val coordinates: LocationCoordinates
) {
    companion object {}

    enum class LocationType(val label: String){
        InStoreBillPay("In-Store Bill Pay"),
        KubCustomerServiceCenter("KUB Customer Service Center"),
        PaySiteKiosk("PaySite Kiosk"),
        Unknown("Unknown");

        companion object {
            /**
             * Matches the label exactly and case-sensitively; text with no match gives Unknown
             * instead of throwing, so "Paysite Kiosk" maps to Unknown.
             */
            fun fromLabel(type: String): LocationType {
                val loc = values().find { it.label == type }

                if (loc != null) {
                    return loc
                }

                return Unknown
            }
        }
    }
}
