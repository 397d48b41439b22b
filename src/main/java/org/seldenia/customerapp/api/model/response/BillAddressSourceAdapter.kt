/*
 * Lets Moshi read a BillAddressSource from a JSON string through fromSourceFlag and write it back
 * as its flag string.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BillAddressSourceAdapter {

    @FromJson
    fun fromJson(sourceFlag: String): BillAddressSource {
        return BillAddressSource.fromSourceFlag(sourceFlag)
    }

    @ToJson
    fun toJson(billAddressSource: BillAddressSource): String {
        return billAddressSource.sourceFlag
    }
}
