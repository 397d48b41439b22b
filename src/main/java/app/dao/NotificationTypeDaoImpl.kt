/*
 * Maps NotificationTypeEntity objects to and from rows of the notification_type table through
 * Room's low-level SQLite statement API. Three adapters, each built once per DAO instance, hold
 * the SQL for insert-or-replace, update and delete keyed on id, and bind an entity's seven fields
 * to their placeholders. The insert, update and delete methods hand an array of entities to the
 * matching adapter inside a write transaction. getValue reads every row, resolves column positions
 * by name and rebuilds one entity per row, turning SQL NULL back into Kotlin null. All methods
 * suspend and run on a connection taken from the database passed to the constructor.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.NotificationTypeEntity
import kotlin.reflect.KClass

/**
 * Implements ValueRpcService with Room database operations on the notification_type table.
 *
 * @property __db The Room database instance used for executing operations
 * @property __insertAdapterOfNotificationTypeEntity Adapter for insert operations
 * @property __deleteAdapterOfNotificationTypeEntity Adapter for delete operations
 * @property __updateAdapterOfNotificationTypeEntity Adapter for update operations
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class NotificationTypeDaoImpl(
    private val __db: RoomDatabase
) : ValueRpcService<NotificationTypeEntity> {

    /**
     * Adapter for insert operations (INSERT OR REPLACE)
     */
    private val __insertAdapterOfNotificationTypeEntity =
        object : EntityInsertAdapter<NotificationTypeEntity>() {
            // On a primary-key clash, SQLite's REPLACE resolution deletes the existing row before
            // inserting, so saving an entity whose id is already stored overwrites every column,
            // including ones the new entity leaves null.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `notification_type` " +
                        "(`id`,`email_template_id`,`sms_template_id`,`push_notification_template_id`,`value`,`display_value`,`group_name`) " +
                        "VALUES (?,?,?,?,?,?,?)"
            // Placeholder indexes are 1-based and follow the column list above: id at 1,
            // group_name at 7.
            override fun bind(statement: SQLiteStatement, entity: NotificationTypeEntity) {
                // id is bound with no null branch, while each of the other six fields gets one,
                // because they are nullable and bindText takes only non-null text.
                statement.bindText(1, entity.id)
                // A null template id is stored as SQL NULL rather than as text, which getValue
                // relies on when it checks isNull before reading.
                if (entity.emailTemplateId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.emailTemplateId)
                }
                if (entity.smsTemplateId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.smsTemplateId)
                }
                if (entity.pushNotificationTemplateId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.pushNotificationTemplateId)
                }
                if (entity.value == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.value)
                }
                if (entity.displayValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, entity.displayValue)
                }
                if (entity.groupName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.groupName)
                }
            }
        }

    /**
     * Adapter for delete operations by id
     */
    private val __deleteAdapterOfNotificationTypeEntity =
        object : EntityDeleteOrUpdateAdapter<NotificationTypeEntity>() {
            // Only the id is matched, so the other fields of the passed entity are ignored, and an
            // entity whose id is not stored deletes nothing.
            override fun createQuery(): String =
                "DELETE FROM `notification_type` WHERE `id` = ?"
            override fun bind(statement: SQLiteStatement, entity: NotificationTypeEntity) {
                statement.bindText(1, entity.id)
            }
        }

    /**
     * Adapter for update operations by id
     */
    private val __updateAdapterOfNotificationTypeEntity =
        object : EntityDeleteOrUpdateAdapter<NotificationTypeEntity>() {
            // The WHERE clause finds the stored row by id while SET also writes id; with the same
            // value at placeholders 1 and 8, the key stays unchanged and only the six other
            // columns change.
            override fun createQuery(): String =
                "UPDATE OR REPLACE `notification_type` " +
                        "SET `id` = ?,`email_template_id` = ?,`sms_template_id` = ?," +
                        "`push_notification_template_id` = ?,`value` = ?,`display_value` = ?,`group_name` = ? WHERE `id` = ?"
            override fun bind(statement: SQLiteStatement, entity: NotificationTypeEntity) {
                statement.bindText(1, entity.id)
                if (entity.emailTemplateId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.emailTemplateId)
                }
                if (entity.smsTemplateId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.smsTemplateId)
                }
                if (entity.pushNotificationTemplateId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.pushNotificationTemplateId)
                }
                if (entity.value == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.value)
                }
                if (entity.displayValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, entity.displayValue)
                }
                if (entity.groupName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.groupName)
                }
                // The eighth placeholder feeds the WHERE clause and repeats entity.id, so the row
                // is located by the same key it is written back with.
                statement.bindText(8, entity.id)
            }
        }

    /**
     * Loads all rows of the notification_type table
     */
    override suspend fun getValue(): List<NotificationTypeEntity> {
        // SELECT * has no ORDER BY, so rows come back in whatever order SQLite scans them.
        val _sql: String = "SELECT * FROM notification_type"
        // The two flags ask Room for a read-only connection without a transaction, unlike the
        // write methods below, which pass false and true.
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once, before stepping, so the table's
                // column order does not matter; a missing column makes getColumnIndexOrThrow
                // throw, and the finally block still closes the statement.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEmailTemplateId: Int = getColumnIndexOrThrow(_stmt, "email_template_id")
                val _columnIndexOfSmsTemplateId: Int = getColumnIndexOrThrow(_stmt, "sms_template_id")
                val _columnIndexOfPushNotificationTemplateId: Int = getColumnIndexOrThrow(_stmt, "push_notification_template_id")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfDisplayValue: Int = getColumnIndexOrThrow(_stmt, "display_value")
                val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "group_name")
                val _result: MutableList<NotificationTypeEntity> = mutableListOf()
                // step advances to the next row and returns false after the last one, so an empty
                // table yields an empty list.
                while (_stmt.step()) {
                    val _item: NotificationTypeEntity
                    val _tmpId: String
                    // id is read without an isNull check, matching the insert side, which always
                    // binds it as text.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    // Each nullable column is tested with isNull first, so a stored NULL becomes
                    // Kotlin null instead of being read as text.
                    val _tmpEmailTemplateId: String?
                    if (_stmt.isNull(_columnIndexOfEmailTemplateId)) {
                        _tmpEmailTemplateId = null
                    } else {
                        _tmpEmailTemplateId = _stmt.getText(_columnIndexOfEmailTemplateId)
                    }
                    val _tmpSmsTemplateId: String?
                    if (_stmt.isNull(_columnIndexOfSmsTemplateId)) {
                        _tmpSmsTemplateId = null
                    } else {
                        _tmpSmsTemplateId = _stmt.getText(_columnIndexOfSmsTemplateId)
                    }
                    val _tmpPushNotificationTemplateId: String?
                    if (_stmt.isNull(_columnIndexOfPushNotificationTemplateId)) {
                        _tmpPushNotificationTemplateId = null
                    } else {
                        _tmpPushNotificationTemplateId = _stmt.getText(_columnIndexOfPushNotificationTemplateId)
                    }
                    val _tmpValue: String?
                    if (_stmt.isNull(_columnIndexOfValue)) {
                        _tmpValue = null
                    } else {
                        _tmpValue = _stmt.getText(_columnIndexOfValue)
                    }
                    val _tmpDisplayValue: String?
                    if (_stmt.isNull(_columnIndexOfDisplayValue)) {
                        _tmpDisplayValue = null
                    } else {
                        _tmpDisplayValue = _stmt.getText(_columnIndexOfDisplayValue)
                    }
                    val _tmpGroupName: String?
                    if (_stmt.isNull(_columnIndexOfGroupName)) {
                        _tmpGroupName = null
                    } else {
                        _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
                    }
                    // The constructor receives the values positionally in table column order, so
                    // reordering NotificationTypeEntity's parameters requires changing this call.
                    _item = NotificationTypeEntity(_tmpId,_tmpEmailTemplateId,_tmpSmsTemplateId,_tmpPushNotificationTemplateId,_tmpValue,_tmpDisplayValue,_tmpGroupName)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // row read throws.
                _stmt.close()
            }
        }
    }

    /**
     * Upserts multiple entities into the database
     *
     * @param entities Array of NotificationTypeEntity objects to upsert
     * @return List of row IDs of the upserted entities
     */
    override suspend fun insert(entities: Array<NotificationTypeEntity>): List<Long> =
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfNotificationTypeEntity.insertAndReturnIdsList(_connection, entities)
        }

    /**
     * Runs in a write transaction, so if any entity's update throws, none of the array's updates
     * are kept; entities whose id is not stored change no rows.
     */
    override suspend fun update(entities: Array<NotificationTypeEntity>): Unit =
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __updateAdapterOfNotificationTypeEntity.handleMultiple(_connection, entities)
        }

    /**
     * Deletes each entity by id inside one write transaction; an empty array deletes nothing.
     */
    override suspend fun delete(entities: Array<NotificationTypeEntity>): Unit =
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __deleteAdapterOfNotificationTypeEntity.handleMultiple(_connection, entities)
        }

    companion object {
        /** No type converters are needed by this DAO. */
        fun typeConverters(): List<KClass<*>> = emptyList()
    }
}
