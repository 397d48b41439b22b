/*
 * Maps ServiceAgreementEntity objects to and from the three text columns of the service_agreement
 * table, using Room's SQLite statement API. Three adapters, built once per DAO instance, carry the
 * insert-or-replace, update and delete SQL keyed on id. The write methods pass an entity array to
 * one of these adapters inside a write transaction. filterList builds an IN query with one
 * placeholder per requested id, binds the ids in order and rebuilds an entity from each matching
 * row. Every column is bound and read as text with no NULL branch.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.ServiceAgreementEntity
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ServiceAgreementDaoImpl(
    private val __db: RoomDatabase
) : ListFilterRpcService<ServiceAgreementEntity> {

    private val __insertAdapterOfServiceAgreementEntity =
        object : EntityInsertAdapter<ServiceAgreementEntity>() {
            // REPLACE conflict resolution deletes a stored row with the same id before inserting,
            // so inserting an existing id overwrites its type_code and status_description.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `service_agreement` (`id`,`type_code`,`status_description`) VALUES (?,?,?)"
            override fun bind(statement: SQLiteStatement, entity: ServiceAgreementEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.typeCode)
                statement.bindText(3, entity.statusDescription)
            }
        }

    private val __deleteAdapterOfServiceAgreementEntity =
        object : EntityDeleteOrUpdateAdapter<ServiceAgreementEntity>() {
            override fun createQuery(): String =
                "DELETE FROM `service_agreement` WHERE `id` = ?"
            override fun bind(statement: SQLiteStatement, entity: ServiceAgreementEntity) {
                statement.bindText(1, entity.id)
            }
        }

    private val __updateAdapterOfServiceAgreementEntity =
        object : EntityDeleteOrUpdateAdapter<ServiceAgreementEntity>() {
            // id is set to itself, since placeholders 1 and 4 both get entity.id, so only
            // type_code and status_description change on the matched row.
            override fun createQuery(): String =
                "UPDATE OR REPLACE `service_agreement` SET `id` = ?,`type_code` = ?,`status_description` = ? WHERE `id` = ?"
            override fun bind(statement: SQLiteStatement, entity: ServiceAgreementEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.typeCode)
                statement.bindText(3, entity.statusDescription)
                statement.bindText(4, entity.id)
            }
        }

    override suspend fun filterList(
        ids: List<String>
    ): List<ServiceAgreementEntity> {
        // The placeholder count follows ids.size: for three ids, appendPlaceholders writes ?,?,?
        // and the query ends IN (?,?,?); with no ids it ends IN (), which SQLite accepts and which
        // matches no rows.
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM service_agreement WHERE service_agreement.id IN (")
        val _inputSize = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholders are 1-based, so the first id binds at 1 and the nth at n, in the
                // same order appendPlaceholders wrote them.
                var _argIndex = 1
                for (_item in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }

                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
                val _columnIndexOfStatusDescription: Int = getColumnIndexOrThrow(_stmt, "status_description")
                val _result: MutableList<ServiceAgreementEntity> = mutableListOf()
                // The query has no ORDER BY, so the result order need not follow ids; an id
                // repeated in ids still yields its row once, and ids with no stored row are simply
                // absent.
                while (_stmt.step()) {
                    val _item_1: ServiceAgreementEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTypeCode: String
                    _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
                    val _tmpStatusDescription: String
                    _tmpStatusDescription = _stmt.getText(_columnIndexOfStatusDescription)
                    _item_1 = ServiceAgreementEntity(_tmpId,_tmpTypeCode,_tmpStatusDescription)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun insert(entities: Array<ServiceAgreementEntity>): List<Long> =
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfServiceAgreementEntity.insertAndReturnIdsList(_connection, entities)
        }

    override suspend fun update(entities: Array<ServiceAgreementEntity>): Unit =
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __updateAdapterOfServiceAgreementEntity.handleMultiple(_connection, entities)
        }

    override suspend fun delete(entities: Array<ServiceAgreementEntity>): Unit =
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __deleteAdapterOfServiceAgreementEntity.handleMultiple(_connection, entities)
        }

    companion object {
        /** No type converters are needed by this DAO. */
        fun typeConverters(): List<KClass<*>> = emptyList()
    }
}
