/*
 * Maps route type code strings to BillRoute entries; fromRouteType compares case-sensitively and
 * returns Unknown when no code matches, for example "paprless".
 */
package org.seldenia.customerapp.api.model.response

enum class BillRoute(val routeType: String) {
    Paperless("PAPRLESS"),
    ServiceAddress("MAILSA"),
    AlternativeAddress("MAILAA"),
    Unknown("");

    companion object {
        fun fromRouteType(routeType: String): BillRoute {
            return values().firstOrNull {
                it.routeType == routeType
            } ?: Unknown
        }
    }
}
