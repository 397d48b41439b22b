/*
 * Converts a bill route label string into a BillRoute value.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.BillRoute

class BillRouteMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        from as String
        return toBillRoute(from)
    }

    fun toBillRoute(from: String): BillRoute {
        val routeType = from

        // Labels must match exactly, case included: "paperless" falls to BillRoute.Unknown, while
        // "Alternate Address" becomes AlternativeAddress.
        return when (routeType) {
            "Paperless" -> BillRoute.Paperless
            "Alternate Address" -> BillRoute.AlternativeAddress
            "Service Address" -> BillRoute.ServiceAddress
            else -> BillRoute.Unknown
        }
    }
}
