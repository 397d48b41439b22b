/*
 * Fills a map marker's info bubble with the payment location stored in the marker's tag: its name,
 * type, hours, address and an icon tinted by location type. Returning null from getInfoWindow
 * makes the map keep its default frame and ask getInfoContents for the inside.
 */
package fenrifen

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.binding.PaymentLocationBinding
import app.ui.formatResourceSegments
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.PaymentLocation

class PaymentLocationInfoWindow(context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * The view is inflated once and reused for every marker, so each call overwrites the previous
     * marker's text.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.info_window_payment_location, null)

    override fun getInfoContents(marker: Marker): View? {
        val binding = PaymentLocationBinding.bind(view)
        // A marker whose tag is not a PaymentLocation gets the view unchanged, still holding
        // whatever the last bound location set.
        val location = marker.tag as? PaymentLocation ?: return binding.root

        with(binding) {
            hours.text = hours.context.formatResourceSegments(
                R.string.payment_location_hours,
                location.hours
            )
            address.text = address.context.formatResourceSegments(
                R.string.payment_location_address,
                location.address
            )
            paymentLocationName.text = location.locationName
            paymentLocationType.text = location.locationType

            // The tint follows the parsed label, and Unknown reuses the in-store color, so an
            // unrecognized label gets the same icon color as in-store bill pay.
            val type = PaymentLocation.LocationType.fromLabel(location.locationType)
            val color = when (type) {
                PaymentLocation.LocationType.InStoreBillPay -> R.color.payment_location_in_store
                PaymentLocation.LocationType.PaySiteKiosk -> R.color.payment_location_kiosk
                PaymentLocation.LocationType.KubCustomerServiceCenter -> R.color.payment_location_customer_service_center
                PaymentLocation.LocationType.Unknown -> R.color.payment_location_in_store
            }
            ImageViewCompat.setImageTintList(
                paymentIcon,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        paymentIcon.context,
                        color
                    )
                )
            )
        }
        return binding.root
    }

    override fun getInfoWindow(marker: Marker) = null
}
