package mapper

import app.entity.FinalNoticeEntity
import app.model.FinalNotice
import mapping.Mapper

class RecordMapper : Mapper {
    override fun map(from: Any): Any {
        return (from as FinalNoticeEntity).toRecord()
    }

    /**
     * Maps a FinalNoticeEntity into FinalNotice; the entity's accountId becomes
     * billingAccountNumber.
     */
    fun FinalNoticeEntity.toRecord(): FinalNotice {
        return FinalNotice(
            id = this.id,
            currentFinalNoticeDueDate = this.currentFinalNoticeDueDate,
            maxExtensionDate = this.maxExtensionDate,
            canExtend = this.canExtend,
            doorNoticePending = this.doorNoticePending,
            billingAccountNumber = this.accountId,
        )
    }
}
