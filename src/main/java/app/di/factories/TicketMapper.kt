/*
 * Converts a FinalNotice into a FinalNoticeEntity with its due date, extension limit and door
 * notice state; a null accountId is stored as an empty string, so the entity's account id is never
 * null.
 */
package app.di.factories

import app.entity.FinalNoticeEntity
import app.mapper.Mapper
import app.model.FinalNotice

class TicketMapper() :
    Mapper<Any, FinalNoticeEntity> {
    override fun map(from: Any): FinalNoticeEntity {
        return mapTicket(from as FinalNotice)
    }

    fun mapTicket(from: FinalNotice): FinalNoticeEntity =
        FinalNoticeEntity(
            id = from.id, currentFinalNoticeDueDate = from.currentFinalNoticeDueDate,
            maxExtensionDate = from.maxExtensionDate,
            canExtend = from.canExtend,
            doorNoticePending = from.doorNoticePending,
            accountId = from.accountId ?: ""
        )

}
