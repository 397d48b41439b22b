/*
 * Declares the Room database with one accessor per entity type, plus a reset that empties every
 * table while keeping the stored outages. The reset launches on the IO dispatcher in a new scope
 * and returns at once, so callers cannot wait for it to finish. Inside it the outage rows are read
 * into memory first, then all tables are cleared, then the saved rows are inserted again.
 */
package org.seldenia.customerapp.database

import androidx.room.RoomDatabase
import app.dao.EmptyRpcService
import app.dao.KeyRpcService
import app.dao.ListFilterRpcService
import app.dao.ListNamedRpcService
import app.dao.ListQueryRpcService
import app.dao.ListRpcService
import app.dao.MarkerRpcService
import app.dao.MultiRpcService
import app.dao.NamedRpcService
import app.dao.ObjectRpcService
import app.dao.OptionRpcService
import app.dao.SingleRpcService
import app.dao.TextRpcService
import app.dao.ValueRpcService
import app.entity.AccountEntity
import app.entity.BillEntity
import app.entity.ContactMethodEntity
import app.entity.FinalNoticeEntity
import app.entity.MessageEntity
import app.entity.NotificationThresholdEntity
import app.entity.NotificationTypeEntity
import app.entity.PaymentEntity
import app.entity.PaymentLocationEntity
import app.entity.PersonEntity
import app.entity.PremiseEntity
import app.entity.ServiceAgreementEntity
import app.entity.ServicePointEntity
import app.entity.UsageHistorySummaryEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.seldenia.customerapp.database.dao.OutageDao

/**
 * Each abstract accessor returns the DAO for the entity named in its type argument; outageDao is
 * the only one with logic shown here.
 */
abstract class KubDatabase: RoomDatabase() {

    abstract fun namedRpcService(): NamedRpcService<AccountEntity>
    abstract fun listQueryRpcService(): ListQueryRpcService<BillEntity>
    abstract fun singleRpcService(): SingleRpcService<ContactMethodEntity>
    abstract fun keyRpcService(): KeyRpcService<FinalNoticeEntity>
    abstract fun markerRpcService(): MarkerRpcService<MessageEntity>
    abstract fun emptyRpcService(): EmptyRpcService<NotificationThresholdEntity>
    abstract fun valueRpcService(): ValueRpcService<NotificationTypeEntity>
    abstract fun outageDao(): OutageDao
    abstract fun listNamedRpcService(): ListNamedRpcService<PaymentEntity>
    abstract fun objectRpcService(): ObjectRpcService<PaymentLocationEntity>
    abstract fun optionRpcService(): OptionRpcService<PersonEntity>
    abstract fun multiRpcService(): MultiRpcService<PremiseEntity>
    abstract fun listFilterRpcService(): ListFilterRpcService<ServiceAgreementEntity>
    abstract fun listRpcService(): ListRpcService<ServicePointEntity>
    abstract fun textRpcService(): TextRpcService<UsageHistorySummaryEntity>

    // Clears all tables but keeps the stored outages
    fun resetDatabase() {
        CoroutineScope(Dispatchers.IO).launch {
            // The copy must be taken before clearing, because clearAllTables also empties the
            // outage table.
            val entities = outageDao().getAll().toTypedArray()
            clearAllTables()
            // The array feeds the vararg insert; with no saved outages, zero rows are inserted.
            outageDao().insert(entities)
        }
    }
}
