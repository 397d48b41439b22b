/*
 * Copies key and value from an AdditionalInfoResponse into AdditionalInfo unchanged. map casts its
 * argument, so null or any other type throws.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.AdditionalInfoResponse
import org.seldenia.customerapp.model.AdditionalInfo
import app.mapper.Mapper

class AdditionalInfoMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) = toAdditionalInfo(from as AdditionalInfoResponse)

    fun toAdditionalInfo(from: AdditionalInfoResponse) = AdditionalInfo(
        key = from.key,
        value = from.value
    )
}
