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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.seldenia.customerapp.database.dao.OutageDao

abstract class KubDatabase: RoomDatabase() {

    abstract fun namedRpcService(): NamedRpcService
    abstract fun listQueryRpcService(): ListQueryRpcService
    abstract fun singleRpcService(): SingleRpcService
    abstract fun keyRpcService(): KeyRpcService
    abstract fun markerRpcService(): MarkerRpcService
    abstract fun emptyRpcService(): EmptyRpcService
    abstract fun valueRpcService(): ValueRpcService
    abstract fun outageDao(): OutageDao
    abstract fun listNamedRpcService(): ListNamedRpcService
    abstract fun objectRpcService(): ObjectRpcService
    abstract fun optionRpcService(): OptionRpcService
    abstract fun multiRpcService(): MultiRpcService
    abstract fun listFilterRpcService(): ListFilterRpcService
    abstract fun listRpcService(): ListRpcService
    abstract fun textRpcService(): TextRpcService

    // Clears all tables but keeps the stored outages
    fun resetDatabase() {
        // Fire-and-forget on the IO dispatcher, so callers return before the reset finishes.
        CoroutineScope(Dispatchers.IO).launch {
            // The outages are read into memory before clearAllTables, because after it there is
            // nothing left to restore.
            val entities = outageDao().getAll().toTypedArray()
            // clearAllTables must not run on the main thread, which is one reason this runs on IO.
            clearAllTables()
            // Re-inserting keeps every stored outage across the reset.
            outageDao().insert(*entities)
        }
    }
}
