/*
 * Stores per-bill usage summaries in usage_history_summary through Room and reads them back per
 * account. Insert, update and delete pass the entity array to private adapters inside a write
 * transaction. Each adapter pairs one SQL template with a bind method that fills its numbered
 * placeholders in column order. Writes and deletes find rows by bill_id, while getByText selects
 * every summary whose account_id equals its argument. The bill date passes through DateConverter
 * in both directions; the usage columns are written and read as plain text.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.UsageHistorySummaryEntity
import app.json.DateConverter
import java.util.Date
import kotlin.reflect.KClass

public class UsageHistorySummaryDaoImpl(
  private val db: RoomDatabase,
) : UsageHistorySummaryDao {
  /**
   * Writes with INSERT OR REPLACE, so a summary conflicting with a stored key overwrites it.
   */
  private val insertionAdapter: EntityInsertAdapter<UsageHistorySummaryEntity> =
      UsageHistorySummaryInsertAdapter()

  private val deletionAdapter: EntityDeleteOrUpdateAdapter<UsageHistorySummaryEntity> =
      UsageHistorySummaryDeleteAdapter()

  private val updateAdapter: EntityDeleteOrUpdateAdapter<UsageHistorySummaryEntity> =
      UsageHistorySummaryUpdateAdapter()

  /**
   * Returns one row id per summary in array order; a failure partway through rolls back the whole
   * batch.
   */
  override suspend fun insert(items: Array<UsageHistorySummaryEntity>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    val _result: List<Long> = insertionAdapter.insertAndReturnIdsList(_connection, items)
    _result
  }

  /**
   * Each summary updates the row with its own bill_id; the count of changed rows is discarded.
   */
  override suspend fun update(items: Array<UsageHistorySummaryEntity>): Unit =
      performSuspending(db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, items)
  }

  /**
   * Removes rows by bill_id only, all within one transaction.
   */
  override suspend fun delete(items: Array<UsageHistorySummaryEntity>): Unit =
      performSuspending(db, false, true) { _connection ->
    deletionAdapter.handleMultiple(_connection, items)
  }

  /**
   * Filters on account_id, so one account can return many bills, and an unknown account gives an
   * empty list. No ORDER BY is used, so the caller receives the database's row order.
   */
  override suspend fun getByText(accountNumber: String):
      List<UsageHistorySummaryEntity> {
    val _sql: String = "SELECT * FROM usage_history_summary WHERE usage_history_summary.account_id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The account number binds to the single placeholder, at index 1.
        _stmt.bindText(_argIndex, accountNumber)
        // Each index is resolved by column name; a missing column throws before any row is read.
        val _columnIndexOfBillId: Int = getColumnIndexOrThrow(_stmt, "bill_id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfBillDate: Int = getColumnIndexOrThrow(_stmt, "bill_date")
        val _columnIndexOfTotalAmount: Int = getColumnIndexOrThrow(_stmt, "total_amount")
        val _columnIndexOfElectricUsage: Int = getColumnIndexOrThrow(_stmt, "electric_usage")
        val _columnIndexOfGasUsage: Int = getColumnIndexOrThrow(_stmt, "gas_usage")
        val _columnIndexOfWaterUsage: Int = getColumnIndexOrThrow(_stmt, "water_usage")
        val _columnIndexOfWasteWaterUsage: Int = getColumnIndexOrThrow(_stmt, "wastewater_usage")
        val _result: MutableList<UsageHistorySummaryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UsageHistorySummaryEntity
          val _tmpBillId: String
          _tmpBillId = _stmt.getText(_columnIndexOfBillId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpBillDate: Date
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfBillDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfBillDate)
          }
          val _tmp_1: Date? = DateConverter.fromJson(_tmp)
          // A null result from the converter aborts the whole read with IllegalStateException, so
          // one bad bill_date hides every other summary for the account.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpBillDate = _tmp_1
          }
          val _tmpTotalAmount: Double
          _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
          val _tmpElectricUsage: String
          // All four usage values are kept as text exactly as stored, with no numeric parsing.
          _tmpElectricUsage = _stmt.getText(_columnIndexOfElectricUsage)
          val _tmpGasUsage: String
          _tmpGasUsage = _stmt.getText(_columnIndexOfGasUsage)
          val _tmpWaterUsage: String
          _tmpWaterUsage = _stmt.getText(_columnIndexOfWaterUsage)
          val _tmpWasteWaterUsage: String
          _tmpWasteWaterUsage = _stmt.getText(_columnIndexOfWasteWaterUsage)
          _item =
              UsageHistorySummaryEntity(_tmpBillId,_tmpAccountId,_tmpBillDate,_tmpTotalAmount,_tmpElectricUsage,_tmpGasUsage,_tmpWaterUsage,_tmpWasteWaterUsage)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when the date check throws.
        _stmt.close()
      }
    }
  }

  /**
   * Column list and bind positions must stay aligned: bill_id is 1, bill_date is 3 and
   * wastewater_usage is 8.
   */
  private class UsageHistorySummaryInsertAdapter :
      EntityInsertAdapter<UsageHistorySummaryEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `usage_history_summary` (`bill_id`,`account_id`,`bill_date`,`total_amount`,`electric_usage`,`gas_usage`,`water_usage`,`wastewater_usage`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: UsageHistorySummaryEntity) {
      statement.bindText(1, entity.billId)
      statement.bindText(2, entity.accountId)
      // When DateConverter gives null, SQL NULL is bound. getByText would later fail on that row.
      val _tmp: String? = DateConverter.toJson(entity.billDate)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp)
      }
      statement.bindDouble(4, entity.totalAmount)
      statement.bindText(5, entity.electricUsage)
      statement.bindText(6, entity.gasUsage)
      statement.bindText(7, entity.waterUsage)
      statement.bindText(8, entity.wasteWaterUsage)
    }
  }

  private class UsageHistorySummaryDeleteAdapter :
      EntityDeleteOrUpdateAdapter<UsageHistorySummaryEntity>() {
    /**
     * Ignores every field but billId when matching the row.
     */
    protected override fun createQuery(): String = "DELETE FROM `usage_history_summary` WHERE `bill_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UsageHistorySummaryEntity) {
      statement.bindText(1, entity.billId)
    }
  }

  private class UsageHistorySummaryUpdateAdapter :
      EntityDeleteOrUpdateAdapter<UsageHistorySummaryEntity>() {
    /**
     * Eight SET placeholders in insert order, followed by a ninth that holds the WHERE key.
     */
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `usage_history_summary` SET `bill_id` = ?,`account_id` = ?,`bill_date` = ?,`total_amount` = ?,`electric_usage` = ?,`gas_usage` = ?,`water_usage` = ?,`wastewater_usage` = ? WHERE `bill_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UsageHistorySummaryEntity) {
      statement.bindText(1, entity.billId)
      statement.bindText(2, entity.accountId)
      val _tmp: String? = DateConverter.toJson(entity.billDate)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp)
      }
      statement.bindDouble(4, entity.totalAmount)
      statement.bindText(5, entity.electricUsage)
      statement.bindText(6, entity.gasUsage)
      statement.bindText(7, entity.waterUsage)
      statement.bindText(8, entity.wasteWaterUsage)
      // Binds billId again for the WHERE clause, so the update always writes back the same bill_id
      // it matches and cannot re-key a summary.
      statement.bindText(9, entity.billId)
    }
  }

  /**
   * Reports no converter classes; DateConverter is called directly by the read and bind code.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
