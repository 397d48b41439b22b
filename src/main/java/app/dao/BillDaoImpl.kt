package app.dao

import androidx.room.RoomDatabase
import androidx.room.util.a_2
import app.converter.DateConverter
import app.entity.BillEntity
import o1.f_2
import o1.j_2

/**
 * Room-backed access to the bill table: store by array, read by a list of ids.
 */
class BillDaoImpl(
    private val db: RoomDatabase
) : ListQueryRpcService {

    /**
     * Only insertAdapter is used in this class.
     */
    private val insertAdapter = BillInsertAdapter()

    private val deleteAdapter = BillDeleteAdapter()

    private val updateAdapter = BillUpdateAdapter()

    /**
     * An unchecked cast, as in the service point DAO. A wrong element type fails inside the write
     * transaction.
     */
    override suspend fun invokeArray(ids: Array<Any?>): Any? {
        return upsert(ids as Array<BillEntity>)
    }

    override suspend fun queryList(ids: List<String>): Any? {
        // The SQL is built inside the block. An empty id list gives "IN ()" and an empty result.
        return a_2.d(db, /* isReadOnly= */ true, /* inTransaction= */ false) { _connection ->
            val sql = buildString {
                append("SELECT * FROM bill WHERE bill.id IN (")
                j_2.a(this, ids.size)
                append(")")
            }
            val _stmt = _connection.f1(sql)

            val result = mutableListOf<BillEntity>()
            // The statement is closed in finally, whether reading succeeds or throws.
            try {
                var argIndex = 1
                for (_item in ids) {
                    _stmt.U(argIndex, _item)
                    argIndex++
                }

                val _columnIndexOfId = f_2.c(_stmt, "id")
                val _columnIndexOfDueAmount = f_2.c(_stmt, "dueAmount")
                val _columnIndexOfBillAmount = f_2.c(_stmt, "billAmount")
                val _columnIndexOfDueDate = f_2.c(_stmt, "due_date")
                val _columnIndexOfBillDate = f_2.c(_stmt, "bill_date")
                val _columnIndexOfAccount = f_2.c(_stmt, "account")

                // The due and bill dates are required. A NULL column, or a string the converter
                // cannot turn into a Date, throws IllegalStateException, which ends the whole
                // query.
                while (_stmt.V0()) {
                    val _item = BillEntity(
                        id = _stmt.q0(_columnIndexOfId),
                        dueAmount = _stmt.getDouble(_columnIndexOfDueAmount),
                        billAmount = _stmt.getDouble(_columnIndexOfBillAmount),
                        dueDate = DateConverter.fromStoredString(
                            if (_stmt.isNull(_columnIndexOfDueDate)) null else _stmt.q0(_columnIndexOfDueDate)
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                        billDate = DateConverter.fromStoredString(
                            if (_stmt.isNull(_columnIndexOfBillDate)) null else _stmt.q0(_columnIndexOfBillDate)
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                        account = _stmt.q0(_columnIndexOfAccount)
                    )
                    result.add(_item)
                }
            } finally {
                _stmt.close()
            }
            result
        }
    }

    /**
     * Each batch runs as one transaction and uses INSERT OR REPLACE on id.
     */
    suspend fun upsert(entities: Array<BillEntity>): Any? {
        return a_2.d(db, false, true) { _connection ->
            insertAdapter.c(_connection, entities)
        }
    }

    companion object {
        fun emptyList() = kotlin.collections.emptyList<BillEntity>()
    }

}
