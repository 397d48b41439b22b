package app.dao

import androidx.room.RoomDatabase
import androidx.room.util.a_2
import app.entity.NotificationTypeEntity
import k1.c_2
import o1.f_2
import s1.b_2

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
) : ValueRpcService {

    /**
     * Adapter for insert operations (INSERT OR REPLACE)
     */
    private val __insertAdapterOfNotificationTypeEntity =
        object : k1.d_2<NotificationTypeEntity>() {
            // The column order here sets placeholder positions 1 to 7; the binding below must
            // follow the same order, or values land in the wrong columns.
            override fun b(): String =
                "INSERT OR REPLACE INTO `notification_type` " +
                        "(`id`,`email_template_id`,`sms_template_id`,`push_notification_template_id`,`value`,`display_value`,`group_name`) " +
                        "VALUES (?,?,?,?,?,?,?)"
            // id is always bound at position 1 with no null check; each of the six nullable fields
            // at positions 2 to 7 takes its own branch when it is null.
            override fun a(statement: s1.d_2, entity: NotificationTypeEntity) {
                statement.U(1, entity.id)
                if (entity.emailTemplateId == null) {
                    statement.m(2)
                } else {
                    statement.U(2, entity.emailTemplateId)
                }
                if (entity.smsTemplateId == null) {
                    statement.m(3)
                } else {
                    statement.U(3, entity.smsTemplateId)
                }
                if (entity.pushNotificationTemplateId == null) {
                    statement.m(4)
                } else {
                    statement.U(4, entity.pushNotificationTemplateId)
                }
                if (entity.value == null) {
                    statement.m(5)
                } else {
                    statement.U(5, entity.value)
                }
                if (entity.displayValue == null) {
                    statement.m(6)
                } else {
                    statement.U(6, entity.displayValue)
                }
                if (entity.groupName == null) {
                    statement.m(7)
                } else {
                    statement.U(7, entity.groupName)
                }
            }
        }

    /**
     * Adapter for delete operations by id
     */
    private val __deleteAdapterOfNotificationTypeEntity =
        object : c_2<NotificationTypeEntity>() {
            override fun b(): String =
                "DELETE FROM `notification_type` WHERE `id` = ?"
            override fun a(statement: s1.d_2, entity: NotificationTypeEntity) {
                statement.U(1, entity.id)
            }
        }

    /**
     * Adapter for update operations by id
     */
    private val __updateAdapterOfNotificationTypeEntity =
        object : c_2<NotificationTypeEntity>() {
            // id appears twice: position 1 in SET and position 8 in WHERE, both taken from the
            // same entity, so a row is matched by its current id and that id stays the same.
            override fun b(): String =
                "UPDATE OR REPLACE `notification_type` " +
                        "SET `id` = ?,`email_template_id` = ?,`sms_template_id` = ?," +
                        "`push_notification_template_id` = ?,`value` = ?,`display_value` = ?,`group_name` = ? WHERE `id` = ?"
            override fun a(statement: s1.d_2, entity: NotificationTypeEntity) {
                statement.U(1, entity.id)
                if (entity.emailTemplateId == null) {
                    statement.m(2)
                } else {
                    statement.U(2, entity.emailTemplateId)
                }
                if (entity.smsTemplateId == null) {
                    statement.m(3)
                } else {
                    statement.U(3, entity.smsTemplateId)
                }
                if (entity.pushNotificationTemplateId == null) {
                    statement.m(4)
                } else {
                    statement.U(4, entity.pushNotificationTemplateId)
                }
                if (entity.value == null) {
                    statement.m(5)
                } else {
                    statement.U(5, entity.value)
                }
                if (entity.displayValue == null) {
                    statement.m(6)
                } else {
                    statement.U(6, entity.displayValue)
                }
                if (entity.groupName == null) {
                    statement.m(7)
                } else {
                    statement.U(7, entity.groupName)
                }
                // Binds the eighth placeholder, the WHERE id; leaving it out would leave the match
                // condition without a value.
                statement.U(8, entity.id)
            }
        }

    /**
     * Loads all rows of the notification_type table
     */
    override suspend fun getAll(): List<NotificationTypeEntity> {
        // SELECT * is safe against column order because every column below is looked up by name
        // rather than by position.
        val _sql: String = "SELECT * FROM notification_type"
        return a_2.d(__db, true, false) { _connection: b_2 ->
            val _stmt: s1.d_2 = _connection.f1(_sql)
            // The finally block closes the statement even when a column lookup or a row read
            // throws.
            try {
                val _columnIndexOfId: Int = f_2.c(_stmt, "id")
                val _columnIndexOfEmailTemplateId: Int = f_2.c(_stmt, "email_template_id")
                val _columnIndexOfSmsTemplateId: Int = f_2.c(_stmt, "sms_template_id")
                val _columnIndexOfPushNotificationTemplateId: Int = f_2.c(_stmt, "push_notification_template_id")
                val _columnIndexOfValue: Int = f_2.c(_stmt, "value")
                val _columnIndexOfDisplayValue: Int = f_2.c(_stmt, "display_value")
                val _columnIndexOfGroupName: Int = f_2.c(_stmt, "group_name")
                val _result: MutableList<NotificationTypeEntity> = mutableListOf()
                while (_stmt.V0()) {
                    val _item: NotificationTypeEntity
                    val _tmpId: String
                    // id is read without a null check, matching its non-null type; every other
                    // column checks isNull first, so a SQL NULL becomes a Kotlin null.
                    _tmpId = _stmt.q0(_columnIndexOfId)
                    val _tmpEmailTemplateId: String?
                    if (_stmt.isNull(_columnIndexOfEmailTemplateId)) {
                        _tmpEmailTemplateId = null
                    } else {
                        _tmpEmailTemplateId = _stmt.q0(_columnIndexOfEmailTemplateId)
                    }
                    val _tmpSmsTemplateId: String?
                    if (_stmt.isNull(_columnIndexOfSmsTemplateId)) {
                        _tmpSmsTemplateId = null
                    } else {
                        _tmpSmsTemplateId = _stmt.q0(_columnIndexOfSmsTemplateId)
                    }
                    val _tmpPushNotificationTemplateId: String?
                    if (_stmt.isNull(_columnIndexOfPushNotificationTemplateId)) {
                        _tmpPushNotificationTemplateId = null
                    } else {
                        _tmpPushNotificationTemplateId = _stmt.q0(_columnIndexOfPushNotificationTemplateId)
                    }
                    val _tmpValue: String?
                    if (_stmt.isNull(_columnIndexOfValue)) {
                        _tmpValue = null
                    } else {
                        _tmpValue = _stmt.q0(_columnIndexOfValue)
                    }
                    val _tmpDisplayValue: String?
                    if (_stmt.isNull(_columnIndexOfDisplayValue)) {
                        _tmpDisplayValue = null
                    } else {
                        _tmpDisplayValue = _stmt.q0(_columnIndexOfDisplayValue)
                    }
                    val _tmpGroupName: String?
                    if (_stmt.isNull(_columnIndexOfGroupName)) {
                        _tmpGroupName = null
                    } else {
                        _tmpGroupName = _stmt.q0(_columnIndexOfGroupName)
                    }
                    // Arguments are positional and must follow the entity constructor's parameter
                    // order; swapping two String fields would still compile.
                    _item = NotificationTypeEntity(_tmpId,_tmpEmailTemplateId,_tmpSmsTemplateId,_tmpPushNotificationTemplateId,_tmpValue,_tmpDisplayValue,_tmpGroupName)
                    _result.add(_item)
                }
                // An empty table yields an empty list, never null.
                _result
            } finally {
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
    override suspend fun upsert(entities: Array<NotificationTypeEntity>): List<Long> =
        a_2.d(__db, false, true) { _connection: b_2 ->
            __insertAdapterOfNotificationTypeEntity.c(_connection, entities)
        }

    companion object {
        /** No type converters are needed by this DAO. */
        fun typeConverters(): List<Any> = emptyList()
    }
}
