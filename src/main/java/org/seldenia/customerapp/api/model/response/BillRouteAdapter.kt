/*
 * Lets Moshi read a BillRoute from a JSON string through fromRouteType and write it back as its
 * code.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BillRouteAdapter {

    @FromJson
    fun fromJson(routeType: String): BillRoute {
        return BillRoute.fromRouteType(routeType)
    }

    @ToJson
    fun toJson(billRoute: BillRoute): String {
        return billRoute.routeType
    }
}
