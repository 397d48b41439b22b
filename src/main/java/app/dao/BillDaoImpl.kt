/*
 * Reads and writes bill rows through Room. Each call runs on a connection from performSuspending:
 * reads use a read-only connection outside a transaction, and writes run inside one. queryList
 * builds an IN query with one placeholder per id and maps each row into a BillEntity. insert,
 * update and delete pass the whole array to the matching adapter, which prepares its statement
 * once and binds each entity in turn. insert goes through upsert, so a conflicting row is replaced
 * rather than rejected.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.entity.BillEntity
import app.json.DateConverter
import kotlin.reflect.KClass

class BillDaoImpl(
    private val db: RoomDatabase
) : ListQueryRpcService<BillEntity> {

    /**
     * Each adapter declares no fields of its own, so one instance is reused for every call.
     */
    private val insertAdapter = BillInsertAdapter()

    private val deleteAdapter = BillDeleteAdapter()

    private val updateAdapter = BillUpdateAdapter()

    override suspend fun insert(ids: Array<BillEntity>): Any? {
        return upsert(ids)
    }

    override suspend fun queryList(ids: List<String>): Any? {
        // Read-only and outside a transaction; the statement is prepared, bound and stepped inside
        // this block, and the list at its end is what the call returns.
        return performSuspending(db, /* isReadOnly= */ true, /* inTransaction= */ false) { _connection ->
            val sql = buildString {
                append("SELECT * FROM bill WHERE bill.id IN (")
                // One ? per id, comma-separated: ids ["a", "b"] give IN (?,?), and an empty list
                // gives IN (), which SQLite treats as matching no rows.
                appendPlaceholders(this, ids.size)
                append(")")
            }
            val _stmt = _connection.prepare(sql)

            val result = mutableListOf<BillEntity>()
            try {
                // SQLite parameters start at 1, so the first id binds to position 1.
                var argIndex = 1
                for (_item in ids) {
                    _stmt.bindText(argIndex, _item)
                    argIndex++
                }

                // Column positions are looked up by name once, before stepping, so a missing
                // column throws here rather than partway through the rows.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDueAmount = getColumnIndexOrThrow(_stmt, "dueAmount")
                val _columnIndexOfBillAmount = getColumnIndexOrThrow(_stmt, "billAmount")
                val _columnIndexOfDueDate = getColumnIndexOrThrow(_stmt, "due_date")
                val _columnIndexOfBillDate = getColumnIndexOrThrow(_stmt, "bill_date")
                val _columnIndexOfAccount = getColumnIndexOrThrow(_stmt, "account")

                while (_stmt.step()) {
                    // Both dates are required: a NULL column, or a value DateConverter turns into
                    // null, aborts the whole read with IllegalStateException and discards the rows
                    // already built.
                    val _item = BillEntity(
                        id = _stmt.getText(_columnIndexOfId),
                        dueAmount = _stmt.getDouble(_columnIndexOfDueAmount),
                        billAmount = _stmt.getDouble(_columnIndexOfBillAmount),
                        dueDate = DateConverter.fromJson(
                            if (_stmt.isNull(_columnIndexOfDueDate)) null else _stmt.getText(_columnIndexOfDueDate)
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                        billDate = DateConverter.fromJson(
                            if (_stmt.isNull(_columnIndexOfBillDate)) null else _stmt.getText(_columnIndexOfBillDate)
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                        account = _stmt.getText(_columnIndexOfAccount)
                    )
                    result.add(_item)
                }
            } finally {
                // Runs even when binding or mapping throws, so the statement is released on every
                // path.
                _stmt.close()
            }
            result
        }
    }

    suspend fun upsert(entities: Array<BillEntity>): Any? {
        // Writes in a transaction, so an exception on any entity rolls back the rows already
        // written in this call; the result is the adapter's list of inserted row ids.
        return performSuspending(db, false, true) { _connection ->
            insertAdapter.insertAndReturnIdsList(_connection, entities)
        }
    }

    override suspend fun update(entities: Array<BillEntity>): Any? {
        return performSuspending(db, false, true) { _connection ->
            updateAdapter.handleMultiple(_connection, entities)
        }
    }

    override suspend fun delete(entities: Array<BillEntity>): Any? {
        return performSuspending(db, false, true) { _connection ->
            deleteAdapter.handleMultiple(_connection, entities)
        }
    }

    companion object {
        fun emptyList(): List<KClass<*>> = kotlin.collections.emptyList()
    }

}
