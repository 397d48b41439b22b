/*
 * Supplies the contents of Google Maps marker info windows based on each marker's tag. An
 * OutageInfo tag fills the outage layout, a NortaRioItem tag fills the service-address layout, and
 * any other tag yields null. Both layouts are inflated once in the constructor and bound again on
 * every call. So each bind must overwrite every field it shows, or values from the previous marker
 * would remain. getInfoWindow returns null, so the map keeps its default frame around these
 * contents.
 */
package outages

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.OutageDetailsBinding2 as OutageDetailsBinding
import app.binding.OutageReportBinding
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.model.Marker
import org.seldenia.customerapp.R
import nortario.NortaRioItem

class OutageInfoWindowAdapter(context: Context) : InfoWindowAdapter {

    /**
     * Inflated with a null parent and shared by every outage marker. Each call to bindOutageInfo
     * rebinds this same view.
     */
    private var outageView: View = LayoutInflater.from(context).inflate(R.layout.info_window_outage, null)
    private var serviceAddressView: View = LayoutInflater.from(context).inflate(R.layout.info_window_service_address, null)

    override fun getInfoWindow(marker: Marker) = null

    override fun getInfoContents(marker: Marker): View? {
        val tag = marker.tag
        if (tag is OutageInfo) {
            return bindOutageInfo(marker.tag as OutageInfo)
        } else if (tag is NortaRioItem) {
            return bindNortaRio(marker.tag as NortaRioItem)
        }
        return null
    }

    private fun bindOutageInfo(info: OutageInfo): View {
        val outageViewBinding = OutageDetailsBinding.bind(outageView)
        with(outageViewBinding) {
            statusMessage.text = info.outageMapMessage
            customerCount.text = info.customersAffected
            // A null reportedDetail clears the text from the previous marker, because the
            // view is reused.
            outageReportedTime.text = info.reportedDetail ?: ""

            // The restore line is shown only when a detail exists and ertProvided is true. For
            // example, if a detail is present but ertProvided is false, the line stays hidden,
            // although its text is still replaced.
            estimatedRestorationTime.isVisible = info.estimatedRestoreDetail != null && info.ertProvided
            estimatedRestorationTime.text = info.estimatedRestoreDetail ?: ""
            // Tints the icon with the marker's color, replacing the tint left by an earlier
            // marker.
            errorIcon.imageTintList = ColorStateList.valueOf(info.iconColor)
        }
        return outageViewBinding.root
    }

    private fun bindNortaRio(item: NortaRioItem): View {
        val serviceViewBinding = OutageReportBinding.bind(serviceAddressView)
        with(serviceViewBinding) {
            val ctx = serviceViewBinding.root.context
            val reportedDate = item.reportedDate
            // A non-null reportedDate marks the address as having an outage. It chooses the icon,
            // hides the report button, and shows the reported-time and restore lines.
            val hasOutage = reportedDate != null

            val iconRes = when (hasOutage) {
                true -> R.drawable.ic_outage_reported
                false -> R.drawable.ic_check
            }
            outageIcon.setImageDrawable(ContextCompat.getDrawable(ctx, iconRes))
            address.text = item.address

            outageReportedTime.isVisible = hasOutage
            if (reportedDate != null) {
                // With a reported time, the message combines date and time. Without one, it falls
                // back to the date-only string.
                val outageDetail = item.reportedTime?.run {
                    ctx.getString(R.string.reported_outage, reportedDate, this)
                } ?: ctx.getString(R.string.reported_outage_date_only, reportedDate)
                outageReportedTime.text = outageDetail
            }

            reportOutageButton.isVisible = !hasOutage
            estimatedRestorationTime.isVisible = hasOutage
            val estimatedRestoreDetail = item.estimatedRestoreDetail
            // When no restore detail exists, the unavailable message is used, so the text is
            // always replaced.
            estimatedRestorationTime.text = estimatedRestoreDetail?.run { ctx.getString(R.string.estimated_restore_status, this) }
                ?: ctx.getString(R.string.estimated_restore_time_unavailable)
        }
        return serviceViewBinding.root
    }
}
