/*
 * Builds a FinalNotice from a FinalNoticeResponse.FinalNotice, defaulting id to empty and both
 * flags to false.
 */
package app.mapping

import app.model.FinalNotice
import org.seldenia.customerapp.api.model.response.FinalNoticeResponse
import java.util.Date
import app.mapper.Mapper

class FinalNoticeMapper : Mapper<Any?, FinalNotice> {
    override fun map(from: Any?): FinalNotice = toFinalNotice(from as FinalNoticeResponse.FinalNotice)

    fun toFinalNotice(from: FinalNoticeResponse.FinalNotice) = FinalNotice(
        id = from.id ?: "",
        currentFinalNoticeDueDate = from.currentFinalNoticeDueDate ?: Date(),
        maxExtensionDate = from.maxExtensionDate ?: Date(),
        canExtend = from.canExtend ?: false,
        doorNoticePending = from.doorNoticePending ?: false,
        accountId = null
    )
}
