/*
 * Implements the outage DAO on Room's SQLite connection layer, mapping OutageEntity objects to
 * rows of the outage table and back. Three adapters hold the SQL and bind each entity's fields by
 * position. insert, delete and update pass their varargs to these adapters through
 * performSuspending on a writable connection in a transaction, while getAll reads rows through a
 * read-only one. Dates are stored as text through DateConverter, ertProvided as 0 or 1, and a null
 * ertRangeWidth as SQL NULL. Delete and update find rows by servicePointId, not by id.
 */
package org.seldenia.customerapp.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.OutageEntity
import app.json.DateConverter
import java.util.Date
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class OutageDao_Impl(
    __db: RoomDatabase
) : OutageDao() {
    /**
     * Every query and transaction in this class runs on this database.
     */
    private val database: RoomDatabase

    private val insertionAdapter: EntityInsertAdapter<OutageEntity>

    private val deletionAdapter: EntityDeleteOrUpdateAdapter<OutageEntity>

    private val updateAdapter: EntityDeleteOrUpdateAdapter<OutageEntity>
    init {
        database = __db
        // INSERT OR REPLACE means a row that conflicts with an existing row's constraint replaces
        // it instead of failing, so the reset in KubDatabase can reinsert saved outages without
        // error.
        insertionAdapter = object : EntityInsertAdapter<OutageEntity>() {
            protected override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `outage` (`id`,`customer_count`,`latitude`,`longitude`,`reported_at`,`estimated_restore`,`ertRangeWidth`,`outage_map_message`,`timestamp`,`servicePointId`,`ert_provided`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: OutageEntity) {
                // Placeholders are 1-based and follow the column list in createQuery, so adding a
                // column means changing both the query and these indices.
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.customerCount.toLong())
                statement.bindDouble(3, entity.latitude)
                statement.bindDouble(4, entity.longitude)
                // When DateConverter gives null, NULL is bound so the column stays empty instead
                // of holding a string.
                val _tmp: String? = DateConverter.toJson(entity.reportedAt)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp)
                }
                val _tmp_1: String? = DateConverter.toJson(entity.estimatedRestore)
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_1)
                }
                // A missing ertRangeWidth is stored as NULL rather than as a number, and getAll
                // reads NULL back as null.
                if (entity.ertRangeWidth == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, entity.ertRangeWidth.toLong())
                }
                statement.bindText(8, entity.outageMapMessage)
                statement.bindLong(9, entity.timestamp)
                statement.bindText(10, entity.servicePointId)
                // SQLite has no boolean type: true is stored as 1 and false as 0, and getAll
                // treats any nonzero value as true.
                val _tmp_2: Int = if (entity.ertProvided) 1 else 0
                statement.bindLong(11, _tmp_2.toLong())
            }
        }
        deletionAdapter = object : EntityDeleteOrUpdateAdapter<OutageEntity>() {
            // Rows are matched only by servicePointId, so deleting one entity removes every outage
            // row with that service point, whatever its id.
            protected override fun createQuery(): String = "DELETE FROM `outage` WHERE `servicePointId` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: OutageEntity,
            ) {
                statement.bindText(1, entity.servicePointId)
            }
        }
        updateAdapter = object : EntityDeleteOrUpdateAdapter<OutageEntity>() {
            protected override fun createQuery(): String {
                // UPDATE OR REPLACE: if the new values conflict with another row's constraint,
                // that row is removed and the update goes ahead.
                return "UPDATE OR REPLACE `outage` SET `id` = ?,`customer_count` = ?,`latitude` = ?,`longitude` = ?,`reported_at` = ?,`estimated_restore` = ?,`ertRangeWidth` = ?,`outage_map_message` = ?,`timestamp` = ?,`servicePointId` = ?,`ert_provided` = ? WHERE `servicePointId` = ?"
            }

            protected override fun bind(statement: SQLiteStatement, entity: OutageEntity) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.customerCount.toLong())
                statement.bindDouble(3, entity.latitude)
                statement.bindDouble(4, entity.longitude)
                val _tmp: String? = DateConverter.toJson(entity.reportedAt)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp)
                }
                val _tmp_1: String? = DateConverter.toJson(entity.estimatedRestore)
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_1)
                }
                if (entity.ertRangeWidth == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, entity.ertRangeWidth.toLong())
                }
                statement.bindText(8, entity.outageMapMessage)
                statement.bindLong(9, entity.timestamp)
                statement.bindText(10, entity.servicePointId)
                val _tmp_2: Int = if (entity.ertProvided) 1 else 0
                statement.bindLong(11, _tmp_2.toLong())
                // Parameter 12 fills the WHERE clause with the same servicePointId bound to
                // parameter 10, so each entity updates the row for its own service point.
                statement.bindText(12, entity.servicePointId)
            }
        }
    }

    /**
     * Returns one row id for each entity, in the order the entities were given.
     */
    public override suspend fun insert(vararg entities: OutageEntity): List<Long> = performSuspending(database, false, true, {
        _connection ->
        insertionAdapter.insertAndReturnIdsList(_connection, entities)
    })

    /**
     * Each entity is bound and run in turn inside one transaction, so the cleanup in OutageDao
     * deletes all outdated rows together.
     */
    public override suspend fun delete(vararg entities: OutageEntity): Unit = performSuspending(database, false, true, {
            _connection ->
        deletionAdapter.handleMultiple(_connection, entities)
    })

    public override suspend fun update(vararg entities: OutageEntity): Unit = performSuspending(database, false, true, {
            _connection ->
        updateAdapter.handleMultiple(_connection, entities)
    })

    public override suspend fun getAll(): List<OutageEntity> {
        val _sql: String = "SELECT * FROM outage"
        // Read-only access with no transaction, because this is a single SELECT.
        return performSuspending(database, true, false, {
                _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indexes are looked up by name once before the loop; a missing column
                // throws here instead of reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCustomerCount: Int = getColumnIndexOrThrow(_stmt, "customer_count")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfReportedAt: Int = getColumnIndexOrThrow(_stmt, "reported_at")
                val _columnIndexOfEstimatedRestore: Int = getColumnIndexOrThrow(_stmt, "estimated_restore")
                val _columnIndexOfErtRangeWidth: Int = getColumnIndexOrThrow(_stmt, "ertRangeWidth")
                val _columnIndexOfOutageMapMessage: Int = getColumnIndexOrThrow(_stmt, "outage_map_message")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfServicePointId: Int = getColumnIndexOrThrow(_stmt, "servicePointId")
                val _columnIndexOfErtProvided: Int = getColumnIndexOrThrow(_stmt, "ert_provided")
                val _result: MutableList<OutageEntity> = mutableListOf<OutageEntity>()
                // step advances one row and returns false after the last, so an empty table gives
                // an empty list.
                while (_stmt.step()) {
                    val _item: OutageEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCustomerCount: Int
                    // customer_count is read as a 64-bit integer and narrowed to Int.
                    _tmpCustomerCount = _stmt.getLong(_columnIndexOfCustomerCount).toInt()
                    val _tmpLatitude: Double
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    val _tmpLongitude: Double
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    val _tmpReportedAt: Date?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfReportedAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfReportedAt)
                    }
                    _tmpReportedAt = DateConverter.fromJson(_tmp)
                    val _tmpEstimatedRestore: Date?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfEstimatedRestore)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfEstimatedRestore)
                    }
                    _tmpEstimatedRestore = DateConverter.fromJson(_tmp_1)
                    val _tmpErtRangeWidth: Int?
                    if (_stmt.isNull(_columnIndexOfErtRangeWidth)) {
                        _tmpErtRangeWidth = null
                    } else {
                        _tmpErtRangeWidth = _stmt.getLong(_columnIndexOfErtRangeWidth).toInt()
                    }
                    val _tmpOutageMapMessage: String
                    _tmpOutageMapMessage = _stmt.getText(_columnIndexOfOutageMapMessage)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpServicePointId: String
                    _tmpServicePointId = _stmt.getText(_columnIndexOfServicePointId)
                    val _tmpErtProvided: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfErtProvided).toInt()
                    _tmpErtProvided = _tmp_2 != 0
                    // The arguments are positional and must follow OutageEntity's parameter order.
                    _item = OutageEntity(_tmpId,_tmpCustomerCount,_tmpLatitude,_tmpLongitude,_tmpReportedAt,_tmpEstimatedRestore,_tmpErtRangeWidth,_tmpOutageMapMessage,_tmpTimestamp,_tmpServicePointId,_tmpErtProvided)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or
                // conversion throws.
                _stmt.close()
            }
        })
    }

    // Runs the base implementation inside a single transaction
    public override suspend fun getLocalOutagesAndDeleteOutdated(): List<OutageEntity> = performInTransactionSuspending(database) {
        // The inner getAll and delete run inside this outer transaction, so the read and the
        // removal of outdated rows commit together.
        super@OutageDao_Impl.getLocalOutagesAndDeleteOutdated()
    }

    companion object {
        fun getEmptyList(): List<KClass<*>> = emptyList()
    }
}
