/*
 * Converts a FinalNoticeEntity into a FinalNotice. map is the untyped entry point; it casts its
 * input and throws ClassCastException for any other type.
 */
package mapper

import app.entity.FinalNoticeEntity
import app.model.FinalNotice
import app.mapper.Mapper

class RecordMapper : Mapper<Any, Any> {
    override fun map(from: Any): Any {
        return (from as FinalNoticeEntity).toRecord()
    }

    /**
     * Maps a FinalNoticeEntity into FinalNotice.
     */
    fun FinalNoticeEntity.toRecord(): FinalNotice {
        // Each of the six fields is copied by name, with no conversion.
        return FinalNotice(
            id = this.id,
            currentFinalNoticeDueDate = this.currentFinalNoticeDueDate,
            maxExtensionDate = this.maxExtensionDate,
            canExtend = this.canExtend,
            doorNoticePending = this.doorNoticePending,
            accountId = this.accountId,
        )
    }
}
