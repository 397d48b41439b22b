/*
 * Turns a bill route value into the label text shown for it.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.BillRoute

class BillRouteMapper : Mapper<BillRoute, String> {

    override fun map(from: BillRoute): String {
        return from.toBillRouteText()
    }

    private fun BillRoute.toBillRouteText(): String {
        // The when has no else, so adding a route value stops compilation here until it gets a
        // label; Unknown uses its own routeType text.
        return when (this) {
            BillRoute.ServiceAddress -> "Service Address"
            BillRoute.AlternativeAddress -> "Alternate Address"
            BillRoute.Paperless -> "Paperless"
            BillRoute.Unknown -> BillRoute.Unknown.routeType
        }
    }
}
