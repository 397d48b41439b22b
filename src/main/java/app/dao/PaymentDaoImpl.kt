/*
 * Stores payment rows in the payment table through Room and maps them back into PaymentEntity
 * objects. Writes go through three private adapters. Each adapter owns one SQL template and a bind
 * method that fills its numbered placeholders from an entity, and insert, update and delete run
 * them inside a write transaction. Reads bind the requested ids, look up each column index by name
 * and step the cursor. They turn the date text into a Date with DateConverter and the
 * characteristics text into a list with CharacteristicsConverter. Column order in the write
 * templates must match the bind positions, and the readers must pass values in PaymentEntity
 * constructor order.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.CharacteristicEntity
import app.entity.PaymentEntity
import app.json.CharacteristicsConverter
import app.json.DateConverter
import java.util.Date
import kotlin.reflect.KClass

/**
 * Keeps no per-call state besides the database handle and its three adapters; every method
 * receives its connection from performSuspending.
 */
public class PaymentDaoImpl(
  private val db: RoomDatabase,
) : PaymentDao {
  /**
   * Builds INSERT OR REPLACE statements, so inserting a payment that conflicts with a stored key
   * overwrites that row instead of failing.
   */
  private val insertionAdapter: EntityInsertAdapter<PaymentEntity> = PaymentInsertAdapter()

  /**
   * Deletes by id alone; every other field of the entity passed in is ignored.
   */
  private val deletionAdapter: EntityDeleteOrUpdateAdapter<PaymentEntity> = PaymentDeleteAdapter()

  /**
   * Matches rows on the entity's own id, so an update can rewrite every column but cannot move a
   * payment to a different id.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<PaymentEntity> = PaymentUpdateAdapter()

  /**
   * The arguments false and true ask performSuspending for a writable connection inside a
   * transaction, so a failure partway through the array rolls back earlier rows. The affected-row
   * count from handleMultiple is discarded.
   */
  override suspend fun update(payments: Array<PaymentEntity>): Unit = performSuspending(db,
      false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, payments)
  }

  /**
   * Runs one DELETE per entity in a single transaction; ids with no stored row are skipped without
   * error.
   */
  override suspend fun delete(payments: Array<PaymentEntity>): Unit = performSuspending(db,
      false, true) { _connection ->
    deletionAdapter.handleMultiple(_connection, payments)
  }

  /**
   * Returns one SQLite row id per entity, in array order, as reported by the insert adapter.
   */
  override suspend fun insert(payments: Array<PaymentEntity>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    val _result: List<Long> = insertionAdapter.insertAndReturnIdsList(_connection, payments)
    _result
  }

  /**
   * The SQL is built per call because the number of placeholders depends on the list size. Rows
   * come back in the order the database returns them, not the order of idList, and ids with no
   * stored row are absent from the result.
   */
  override suspend fun getNamedList(idList: List<String>): List<PaymentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM payment WHERE payment.id IN (")
    val _inputSize: Int = idList.size
    // Adds one comma-separated placeholder per id; with three ids the statement becomes SELECT *
    // FROM payment WHERE payment.id IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The arguments true and false request a read-only connection without a transaction.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based, so the first id binds at index 1 and the third at index
        // 3.
        var _argIndex: Int = 1
        for (_item: String in idList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Each index is resolved by column name, not position, and a missing column throws before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "statusCode")
        val _columnIndexOfCharacteristics: Int = getColumnIndexOrThrow(_stmt, "characteristics")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfCanceled: Int = getColumnIndexOrThrow(_stmt, "canceled")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _result: MutableList<PaymentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: PaymentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpDate: Date
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_1: Date? = DateConverter.fromJson(_tmp)
          // If the converter yields null, whether from a NULL column or from text it cannot parse,
          // the whole query fails with IllegalStateException instead of returning a partial list.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpStatusCode: Int
          // Stored as a 64-bit integer but narrowed with Long.toInt, which keeps only the low 32
          // bits; a stored 4294967297 would read back as 1.
          _tmpStatusCode = _stmt.getLong(_columnIndexOfStatusCode).toInt()
          val _tmpCharacteristics: List<CharacteristicEntity>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfCharacteristics)
          _tmpCharacteristics = CharacteristicsConverter.fromJson(_tmp_2)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpCanceled: Boolean
          // Any nonzero value reads as true, so stored values of 1 and 2 both map to canceled.
          _tmpCanceled = _stmt.getLong(_columnIndexOfCanceled) != 0L
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          _item_1 =
              PaymentEntity(_tmpId,_tmpStatus,_tmpAmount,_tmpDate,_tmpSource,_tmpStatusCode,_tmpCharacteristics,_tmpAccount,_tmpCanceled,_tmpDisplayName)
          _result.add(_item_1)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a converter or the date check
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row has the id. The column mapping and its failure rules are the same as
   * in getNamedList.
   */
  override suspend fun getNamed(paymentId: String): PaymentEntity? {
    val _sql: String = "SELECT * FROM payment WHERE payment.id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, paymentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "statusCode")
        val _columnIndexOfCharacteristics: Int = getColumnIndexOrThrow(_stmt, "characteristics")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfCanceled: Int = getColumnIndexOrThrow(_stmt, "canceled")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _result: PaymentEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpDate: Date
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_1: Date? = DateConverter.fromJson(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpStatusCode: Int
          _tmpStatusCode = _stmt.getLong(_columnIndexOfStatusCode).toInt()
          val _tmpCharacteristics: List<CharacteristicEntity>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfCharacteristics)
          _tmpCharacteristics = CharacteristicsConverter.fromJson(_tmp_2)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpCanceled: Boolean
          _tmpCanceled = _stmt.getLong(_columnIndexOfCanceled) != 0L
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          _result =
              PaymentEntity(_tmpId,_tmpStatus,_tmpAmount,_tmpDate,_tmpSource,_tmpStatusCode,_tmpCharacteristics,_tmpAccount,_tmpCanceled,_tmpDisplayName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The ten placeholders follow the column list order, and bind fills them in that order.
   */
  private class PaymentInsertAdapter : EntityInsertAdapter<PaymentEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `payment` (`id`,`status`,`amount`,`date`,`source`,`statusCode`,`characteristics`,`account`,`canceled`,`display_name`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PaymentEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.status)
      statement.bindDouble(3, entity.amount)
      // When DateConverter returns null for the date, the column receives SQL NULL; getNamed and
      // getNamedList would later reject such a row.
      val _tmp: String? = DateConverter.toJson(entity.date)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp)
      }
      statement.bindText(5, entity.source)
      statement.bindLong(6, entity.statusCode.toLong())
      statement.bindText(7, CharacteristicsConverter.toJson(entity.characteristics as List<CharacteristicEntity>))
      statement.bindText(8, entity.account)
      // Booleans are stored as 1 or 0, which the readers turn back with a nonzero test.
      statement.bindLong(9, if (entity.canceled) 1L else 0L)
      statement.bindText(10, entity.displayName)
    }
  }

  /**
   * Its single placeholder is filled with the entity id.
   */
  private class PaymentDeleteAdapter : EntityDeleteOrUpdateAdapter<PaymentEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `payment` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PaymentEntity) {
      statement.bindText(1, entity.id)
    }
  }

  /**
   * Positions 1 to 10 mirror the insert adapter, and an eleventh placeholder holds the WHERE key.
   * OR REPLACE means that if the new values collide with another row's unique key, that other row
   * is removed.
   */
  private class PaymentUpdateAdapter : EntityDeleteOrUpdateAdapter<PaymentEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `payment` SET `id` = ?,`status` = ?,`amount` = ?,`date` = ?,`source` = ?,`statusCode` = ?,`characteristics` = ?,`account` = ?,`canceled` = ?,`display_name` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PaymentEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.status)
      statement.bindDouble(3, entity.amount)
      val _tmp: String? = DateConverter.toJson(entity.date)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp)
      }
      statement.bindText(5, entity.source)
      statement.bindLong(6, entity.statusCode.toLong())
      statement.bindText(7, CharacteristicsConverter.toJson(entity.characteristics as List<CharacteristicEntity>))
      statement.bindText(8, entity.account)
      statement.bindLong(9, if (entity.canceled) 1L else 0L)
      statement.bindText(10, entity.displayName)
      // Binds the id a second time for the WHERE clause; the SET and WHERE values therefore always
      // match.
      statement.bindText(11, entity.id)
    }
  }

  /**
   * Reports no converter classes; DateConverter and CharacteristicsConverter are called directly
   * by the code above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
