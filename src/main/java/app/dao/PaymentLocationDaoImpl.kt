/*
 * Stores and lists payment locations in the payment_location table through Room. Insert, update
 * and delete hand the whole array to one of three private adapters inside a write transaction.
 * Each adapter pairs a fixed SQL template with a bind method that fills its placeholders from
 * PaymentLocationEntity fields. getObject reads every row in a read-only call, resolves column
 * indexes by name and rebuilds each entity in constructor order. Every field is written and read
 * as plain text, a 64-bit integer or a double, with no converters.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.PaymentLocationEntity
import kotlin.reflect.KClass

public class PaymentLocationDaoImpl(
  private val db: RoomDatabase,
) : PaymentLocationDao {
  /**
   * The insert adapter turns an id of 0 into NULL before it reaches the table.
   */
  private val insertionAdapter: EntityInsertAdapter<PaymentLocationEntity> =
      PaymentLocationInsertAdapter()

  private val deletionAdapter: EntityDeleteOrUpdateAdapter<PaymentLocationEntity> =
      PaymentLocationDeleteAdapter()

  private val updateAdapter: EntityDeleteOrUpdateAdapter<PaymentLocationEntity> =
      PaymentLocationUpdateAdapter()

  /**
   * Returns the row id reported for each inserted location, in array order; a conflict with a
   * stored key replaces that row.
   */
  override suspend fun insert(locations: Array<PaymentLocationEntity>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    val _result: List<Long> = insertionAdapter.insertAndReturnIdsList(_connection, locations)
    _result
  }

  /**
   * Runs one UPDATE per entity in a transaction and drops the affected-row count; locations whose
   * id is not stored change nothing.
   */
  override suspend fun update(locations: Array<PaymentLocationEntity>): Unit =
      performSuspending(db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, locations)
  }

  /**
   * Deletes by id only, in one transaction, so a failure rolls back earlier deletions in the
   * array.
   */
  override suspend fun delete(locations: Array<PaymentLocationEntity>): Unit =
      performSuspending(db, false, true) { _connection ->
    deletionAdapter.handleMultiple(_connection, locations)
  }

  /**
   * Reads the whole table without filtering or ordering, so the list order is whatever the
   * database returns. An empty table gives an empty list.
   */
  override suspend fun getObject(): List<PaymentLocationEntity> =
      performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM payment_location"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Looks up every column by name, so changing the table's column order does not break the
      // mapping, but a missing or renamed column throws here.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfLocationType: Int = getColumnIndexOrThrow(_stmt, "location_type")
      val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
      val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _result: MutableList<PaymentLocationEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PaymentLocationEntity
        val _tmpId: Long
        // The id is read as a 64-bit integer, matching the bindLong used on every write path.
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpCity: String
        _tmpCity = _stmt.getText(_columnIndexOfCity)
        val _tmpState: String
        _tmpState = _stmt.getText(_columnIndexOfState)
        val _tmpLocationType: String
        _tmpLocationType = _stmt.getText(_columnIndexOfLocationType)
        val _tmpLocationName: String
        _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
        val _tmpHours: String
        _tmpHours = _stmt.getText(_columnIndexOfHours)
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        _item =
            PaymentLocationEntity(_tmpId,_tmpAddress,_tmpCity,_tmpState,_tmpLocationType,_tmpLocationName,_tmpHours,_tmpLatitude,_tmpLongitude)
        _result.add(_item)
      }
      _result
    } finally {
      // Closes the statement on both normal return and failure.
      _stmt.close()
    }
  }

  /**
   * nullif(?, 0) stores NULL in the id column when the entity id is 0; any other id, such as 42,
   * is written unchanged.
   */
  private class PaymentLocationInsertAdapter : EntityInsertAdapter<PaymentLocationEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `payment_location` (`id`,`address`,`city`,`state`,`location_type`,`location_name`,`hours`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PaymentLocationEntity) {
      // Binding the raw id is enough because nullif in the template handles the 0 case.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.address)
      statement.bindText(3, entity.city)
      statement.bindText(4, entity.state)
      statement.bindText(5, entity.locationType)
      statement.bindText(6, entity.locationName)
      statement.bindText(7, entity.hours)
      statement.bindDouble(8, entity.latitude)
      statement.bindDouble(9, entity.longitude)
    }
  }

  private class PaymentLocationDeleteAdapter : EntityDeleteOrUpdateAdapter<PaymentLocationEntity>()
      {
    /**
     * The entity's other fields play no part in choosing the row.
     */
    protected override fun createQuery(): String = "DELETE FROM `payment_location` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PaymentLocationEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  private class PaymentLocationUpdateAdapter : EntityDeleteOrUpdateAdapter<PaymentLocationEntity>()
      {
    /**
     * Ten placeholders: nine SET values in insert order, then the id again for the WHERE clause.
     */
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `payment_location` SET `id` = ?,`address` = ?,`city` = ?,`state` = ?,`location_type` = ?,`location_name` = ?,`hours` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PaymentLocationEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.address)
      statement.bindText(3, entity.city)
      statement.bindText(4, entity.state)
      statement.bindText(5, entity.locationType)
      statement.bindText(6, entity.locationName)
      statement.bindText(7, entity.hours)
      statement.bindDouble(8, entity.latitude)
      statement.bindDouble(9, entity.longitude)
      // Repeats the id from position 1, so the row is matched on the same id it is written with
      // and ids never change through update.
      statement.bindLong(10, entity.id)
    }
  }

  /**
   * Returns an empty list because this class uses no type converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
