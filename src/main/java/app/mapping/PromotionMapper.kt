/*
 * Copies all nine fields of a PromotionResponse.Promotion into a Promotion one to one, with no
 * defaults, so nulls pass through. map throws if it is given any other type.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.PromotionResponse
import org.seldenia.customerapp.model.Promotion
import app.mapper.Mapper

class PromotionMapper : Mapper<Any?, Promotion> {
    override fun map(from: Any?): Promotion = toPromotion(from as PromotionResponse.Promotion)

    fun toPromotion(from: PromotionResponse.Promotion): Promotion {
        return Promotion(
            image = from.image,
            billingClass = from.billingClass,
            lastEditedDate = from.lastEditedDate,
            title= from.title,
            accountClass = from.accountClass,
            body = from.body,
            callout = from.callout,
            id = from.id,
            services = from.services
        )
    }
}
