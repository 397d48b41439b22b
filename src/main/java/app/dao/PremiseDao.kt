/*
 * Stores and loads PremiseEntity rows in the `premise` table. Each premise's nested AddressEntity
 * is flattened into eight columns, and its two string lists and its characteristics each become a
 * single TEXT value through FlagsConverter and CharacteristicsConverter. Writes go through three
 * nested adapters inside a transactional write connection. getById and getByIds build their SQL,
 * open a read-only connection and pass the statement to companion readers that map each row back
 * into a PremiseEntity. The insert and update binders and both readers must list the same columns
 * with the same conversions, or a round trip will lose or misplace fields.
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
import app.entity.AddressEntity
import app.entity.CharacteristicEntity
import app.entity.PremiseEntity
import app.json.CharacteristicsConverter
import app.json.FlagsConverter
import kotlin.reflect.KClass

/**
 * The two reads run with the read-only flag and without a transaction, since each only prepares
 * and steps a single SELECT.
 */
class PremiseDao(private val database: RoomDatabase) : MultiRpcService<PremiseEntity> {
  private val insertAdapter: PremiseInsertAdapter = PremiseInsertAdapter()

  private val deleteAdapter: PremiseDeleteAdapter = PremiseDeleteAdapter()

  private val updateAdapter: PremiseUpdateAdapter = PremiseUpdateAdapter()

  /**
   * The vararg array is passed straight to insertInTransaction. The result holds one SQLite row ID
   * per premise, in argument order.
   */
  override suspend fun insert(vararg premises: PremiseEntity): List<Long> = insertInTransaction(premises)

  /**
   * Each premise is matched by `id` and all nineteen columns are rewritten. A premise whose id has
   * no row is not inserted, so an upsert needs insert instead.
   */
  override suspend fun update(vararg premises: PremiseEntity): Unit = performSuspending(database, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, premises)
  }

  /**
   * Only the id of each premise is read, and deleting an id that has no row changes nothing and
   * raises no error.
   */
  override suspend fun delete(vararg premises: PremiseEntity): Unit = performSuspending(database, false, true) { _connection ->
    deleteAdapter.handleMultiple(_connection, premises)
  }

  /**
   * Returns null when no row matches. The id is bound as a parameter rather than spliced into the
   * SQL text.
   */
  public override suspend fun getById(id: String): PremiseEntity? {
    val _sql: String = "SELECT * FROM premise WHERE premise.id = ?"
    return performSuspending(database, true, false) { _connection ->
      selectPremiseById(_sql, id, _connection)
    }
  }

  /**
   * The SQL is built at call time because the placeholder count depends on ids.size. Rows come
   * back in SQLite's order, not in the order of ids, and a repeated id still yields its row only
   * once.
   */
  public override suspend fun getByIds(ids: List<String>): List<PremiseEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM premise WHERE premise.id in (")
    val _inputSize: Int = ids.size
    // One ? is appended per id, separated by commas, so three ids give `in (?,?,?)`. An empty list
    // gives `in ()`, which SQLite accepts and which matches no row. Each id takes one bound
    // parameter, so a very large list can reach SQLite's limit on host parameters.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(database, true, false) { _connection ->
      selectPremisesByIds(_sql, ids, _connection)
    }
  }

  /**
   * The insert runs in a write transaction. If any premise fails to bind or insert, the exception
   * propagates and the whole batch is rolled back.
   */
  public suspend fun insertInTransaction(premises: Array<out PremiseEntity>): List<Long> {
    return performSuspending(database, false, true) { _connection ->
      insertPremises(this, premises, _connection)
    }
  }

  public class PremiseInsertAdapter : EntityInsertAdapter<PremiseEntity>() {
    /**
     * There are nineteen columns, bound 1 to 19 in exactly this order by bindEntity. OR REPLACE
     * turns a clash on a uniqueness constraint into a delete followed by an insert, so the old
     * row's values are replaced, not merged.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `premise` (`id`,`type`,`account`,`service_points`,`service_agreements`,`characteristics`,`canStopService`,`hasLodestarServiceAgreement`,`condemned`,`landlordId`,`landLordAccount`,`address`,`address2`,`city`,`state`,`zipCode`,`country`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: PremiseEntity) {
      bindEntity(statement, entity)
    }

    protected fun bindEntity(statement: SQLiteStatement, entity: PremiseEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.account)
      // The two lists go through FlagsConverter to a single TEXT value and must be read back with
      // FlagsConverter.split, or the lists will not round-trip.
      val _tmp: String = FlagsConverter.join(entity.servicePoints)
      statement.bindText(4, _tmp)
      val _tmp_1: String = FlagsConverter.join(entity.serviceAgreements)
      statement.bindText(5, _tmp_1)
      // Characteristics become one JSON TEXT value. Both readers rebuild it with
      // CharacteristicsConverter.fromJson, so the two sides must agree on the format.
      statement.bindText(6, CharacteristicsConverter.toJson(entity.characteristics))
      // The three flags are stored as INTEGER 1 or 0, since SQLite has no boolean type.
      val _tmp_2: Int = if (entity.canStopService) 1 else 0
      statement.bindLong(7, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.hasLodestarServiceAgreement) 1 else 0
      statement.bindLong(8, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.condemned) 1 else 0
      statement.bindLong(9, _tmp_4.toLong())
      statement.bindText(10, entity.landlordId)
      // Nullable fields get an explicit bindNull. The readers test isNull on the same columns
      // before reading, which is how a null survives the round trip.
      val _tmpLandLordAccount: String? = entity.landLordAccount
      if (_tmpLandLordAccount == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLandLordAccount)
      }
      // The embedded address has no table of its own. Its eight fields fill columns 12 to 19 of
      // the premise row, and only address, city, state and zipCode are non-null.
      val _tmpAddress: AddressEntity = entity.address
      statement.bindText(12, _tmpAddress.address)
      val _tmpAddress2: String? = _tmpAddress.address2
      if (_tmpAddress2 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpAddress2)
      }
      statement.bindText(14, _tmpAddress.city)
      statement.bindText(15, _tmpAddress.state)
      statement.bindText(16, _tmpAddress.zipCode)
      val _tmpCountry: String? = _tmpAddress.country
      if (_tmpCountry == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpCountry)
      }
      // Latitude and longitude are widened to Double for a REAL column. The widening is exact, so
      // 47.6f is stored as 47.599998474121094 and narrows back to the same Float on read.
      val _tmpLatitude: Float? = _tmpAddress.latitude
      if (_tmpLatitude == null) {
        statement.bindNull(18)
      } else {
        statement.bindDouble(18, _tmpLatitude.toDouble())
      }
      val _tmpLongitude: Float? = _tmpAddress.longitude
      if (_tmpLongitude == null) {
        statement.bindNull(19)
      } else {
        statement.bindDouble(19, _tmpLongitude.toDouble())
      }
    }
  }

  public class PremiseDeleteAdapter : EntityDeleteOrUpdateAdapter<PremiseEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `premise` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PremiseEntity) {
      bindEntity(statement, entity)
    }

    protected fun bindEntity(statement: SQLiteStatement, entity: PremiseEntity) {
      statement.bindText(1, entity.id)
    }
  }

  public class PremiseUpdateAdapter : EntityDeleteOrUpdateAdapter<PremiseEntity>() {
    /**
     * Uses the same nineteen SET columns as the insert, in the same order, plus a twentieth
     * parameter for WHERE. The statement never inserts a row.
     */
    protected override fun createQuery(): String = "UPDATE OR REPLACE `premise` SET `id` = ?,`type` = ?,`account` = ?,`service_points` = ?,`service_agreements` = ?,`characteristics` = ?,`canStopService` = ?,`hasLodestarServiceAgreement` = ?,`condemned` = ?,`landlordId` = ?,`landLordAccount` = ?,`address` = ?,`address2` = ?,`city` = ?,`state` = ?,`zipCode` = ?,`country` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PremiseEntity) {
      bindEntity(statement, entity)
    }

    protected fun bindEntity(statement: SQLiteStatement, entity: PremiseEntity) {
      // Parameters 1 to 19 must stay identical to the insert binder. A column added there needs
      // the same position here, and the trailing WHERE id then moves up by one.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.account)
      val _tmp: String = FlagsConverter.join(entity.servicePoints)
      statement.bindText(4, _tmp)
      val _tmp_1: String = FlagsConverter.join(entity.serviceAgreements)
      statement.bindText(5, _tmp_1)
      statement.bindText(6, CharacteristicsConverter.toJson(entity.characteristics))
      val _tmp_2: Int = if (entity.canStopService) 1 else 0
      statement.bindLong(7, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.hasLodestarServiceAgreement) 1 else 0
      statement.bindLong(8, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.condemned) 1 else 0
      statement.bindLong(9, _tmp_4.toLong())
      statement.bindText(10, entity.landlordId)
      val _tmpLandLordAccount: String? = entity.landLordAccount
      if (_tmpLandLordAccount == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLandLordAccount)
      }
      val _tmpAddress: AddressEntity = entity.address
      statement.bindText(12, _tmpAddress.address)
      val _tmpAddress2: String? = _tmpAddress.address2
      if (_tmpAddress2 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpAddress2)
      }
      statement.bindText(14, _tmpAddress.city)
      statement.bindText(15, _tmpAddress.state)
      statement.bindText(16, _tmpAddress.zipCode)
      val _tmpCountry: String? = _tmpAddress.country
      if (_tmpCountry == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpCountry)
      }
      val _tmpLatitude: Float? = _tmpAddress.latitude
      if (_tmpLatitude == null) {
        statement.bindNull(18)
      } else {
        statement.bindDouble(18, _tmpLatitude.toDouble())
      }
      val _tmpLongitude: Float? = _tmpAddress.longitude
      if (_tmpLongitude == null) {
        statement.bindNull(19)
      } else {
        statement.bindDouble(19, _tmpLongitude.toDouble())
      }
      // For a premise with id "p9", parameter 20 limits the statement to the row whose id is "p9",
      // and parameter 1 writes "p9" back, so an update never changes the id.
      statement.bindText(20, entity.id)
    }
  }

  public companion object {
    public fun emptyList(): List<KClass<*>> = listOf()

    /**
     * A companion member can reach the DAO's private insertAdapter because it is nested in
     * PremiseDao, which is why the DAO is passed in.
     */
    private fun insertPremises(dao: PremiseDao, premises: Array<out PremiseEntity>, _connection: SQLiteConnection):
        List<Long> = dao.insertAdapter.insertAndReturnIdsList(_connection, premises)

    /**
     * Maps every row of the IN query to a PremiseEntity. The statement is owned here and closed in
     * finally, even when binding throws or a column is missing.
     */
    private fun selectPremisesByIds(_query: String, ids: List<String>, _connection: SQLiteConnection):
        List<PremiseEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_query)
      try {
        // SQLite parameters start at 1, so ids ["a", "b"] bind "a" to the first ? and "b" to the
        // second. The list must be the same one used to build the SQL, so the counts match.
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Columns are located by name because the query uses SELECT *. A renamed or dropped column
        // makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfServicePoints: Int = getColumnIndexOrThrow(_stmt, "service_points")
        val _columnIndexOfServiceAgreements: Int = getColumnIndexOrThrow(_stmt, "service_agreements")
        val _columnIndexOfCharacteristics: Int = getColumnIndexOrThrow(_stmt, "characteristics")
        val _columnIndexOfCanStopService: Int = getColumnIndexOrThrow(_stmt, "canStopService")
        val _columnIndexOfHasLodestarServiceAgreement: Int = getColumnIndexOrThrow(_stmt,
            "hasLodestarServiceAgreement")
        val _columnIndexOfCondemned: Int = getColumnIndexOrThrow(_stmt, "condemned")
        val _columnIndexOfLandlordId: Int = getColumnIndexOrThrow(_stmt, "landlordId")
        val _columnIndexOfLandLordAccount: Int = getColumnIndexOrThrow(_stmt, "landLordAccount")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _result: MutableList<PremiseEntity> = mutableListOf()
        // Each step moves to the next row until none remain. An empty IN list or a query with no
        // match leaves the result as an empty list, not null.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmp: String
          // These TEXT columns are read into non-null String locals without an isNull check,
          // unlike the nullable columns further down.
          _tmp = _stmt.getText(_columnIndexOfServicePoints)
          val _tmpServicePoints: List<String>
          _tmpServicePoints = FlagsConverter.split(_tmp)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfServiceAgreements)
          val _tmpServiceAgreements: List<String>
          _tmpServiceAgreements = FlagsConverter.split(_tmp_1)
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfCharacteristics)
          val _tmpCharacteristics: List<CharacteristicEntity>
          _tmpCharacteristics = CharacteristicsConverter.fromJson(_tmp_2)
          val _tmpCanStopService: Boolean
          val _tmp_3: Int
          // Read as Long, then narrowed to Int; only zero versus nonzero matters, so a stored 1 or
          // 0 maps to true or false.
          _tmp_3 = _stmt.getLong(_columnIndexOfCanStopService).toInt()
          _tmpCanStopService = _tmp_3 != 0
          val _tmpHasLodestarServiceAgreement: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasLodestarServiceAgreement).toInt()
          _tmpHasLodestarServiceAgreement = _tmp_4 != 0
          val _tmpCondemned: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfCondemned).toInt()
          _tmpCondemned = _tmp_5 != 0
          val _tmpLandlordId: String
          _tmpLandlordId = _stmt.getText(_columnIndexOfLandlordId)
          // Each nullable column is checked with isNull first, so a stored NULL maps to a Kotlin
          // null.
          val _tmpLandLordAccount: String?
          if (_stmt.isNull(_columnIndexOfLandLordAccount)) {
            _tmpLandLordAccount = null
          } else {
            _tmpLandLordAccount = _stmt.getText(_columnIndexOfLandLordAccount)
          }
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress2: String?
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2)
          }
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpZipCode: String
          _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpLatitude: Float?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            // The value is read back as Double and narrowed to Float, undoing the widening done by
            // the binders.
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude).toFloat()
          }
          val _tmpLongitude: Float?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude).toFloat()
          }
          // The arguments are positional, so this order must match AddressEntity's constructor.
          // Reordering its String parameters there would quietly swap the city, state or zip code
          // read here.
          val _tmpAddressEntity: AddressEntity = AddressEntity(_tmpAddress, _tmpAddress2, _tmpCity,
              _tmpState, _tmpZipCode, _tmpCountry, _tmpLatitude, _tmpLongitude)
          // Named arguments keep this call independent of PremiseEntity's parameter order. Each
          // row adds one entity, so the list size equals the number of matching rows.
          _result.add(PremiseEntity(
              id=_tmpId,
              type=_tmpType,
              account=_tmpAccount,
              address=_tmpAddressEntity,
              servicePoints=_tmpServicePoints,
              serviceAgreements=_tmpServiceAgreements,
              characteristics=_tmpCharacteristics,
              canStopService=_tmpCanStopService,
              hasLodestarServiceAgreement=_tmpHasLodestarServiceAgreement,
              condemned=_tmpCondemned,
              landlordId=_tmpLandlordId,
              landLordAccount=_tmpLandLordAccount,
          ))
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement whether the loop completes or a read
        // throws.
        _stmt.close()
      }
    }

    /**
     * Reads at most one row for the given id. If the query matched several rows, only the first
     * one stepped is returned.
     */
    private fun selectPremiseById(
      _query: String,
      id: String,
      _connection: SQLiteConnection
    ): PremiseEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(_query)
      try {
        var _argIndex: Int = 1
        // The single ? in the SQL from getById takes position 1.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfServicePoints: Int = getColumnIndexOrThrow(_stmt, "service_points")
        val _columnIndexOfServiceAgreements: Int = getColumnIndexOrThrow(_stmt, "service_agreements")
        val _columnIndexOfCharacteristics: Int = getColumnIndexOrThrow(_stmt, "characteristics")
        val _columnIndexOfCanStopService: Int = getColumnIndexOrThrow(_stmt, "canStopService")
        val _columnIndexOfHasLodestarServiceAgreement: Int = getColumnIndexOrThrow(_stmt,
            "hasLodestarServiceAgreement")
        val _columnIndexOfCondemned: Int = getColumnIndexOrThrow(_stmt, "condemned")
        val _columnIndexOfLandlordId: Int = getColumnIndexOrThrow(_stmt, "landlordId")
        val _columnIndexOfLandLordAccount: Int = getColumnIndexOrThrow(_stmt, "landLordAccount")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _result: PremiseEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfServicePoints)
          val _tmpServicePoints: List<String>
          _tmpServicePoints = FlagsConverter.split(_tmp)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfServiceAgreements)
          val _tmpServiceAgreements: List<String>
          _tmpServiceAgreements = FlagsConverter.split(_tmp_1)
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfCharacteristics)
          val _tmpCharacteristics: List<CharacteristicEntity>
          _tmpCharacteristics = CharacteristicsConverter.fromJson(_tmp_2)
          val _tmpCanStopService: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCanStopService).toInt()
          _tmpCanStopService = _tmp_3 != 0
          val _tmpHasLodestarServiceAgreement: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasLodestarServiceAgreement).toInt()
          _tmpHasLodestarServiceAgreement = _tmp_4 != 0
          val _tmpCondemned: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfCondemned).toInt()
          _tmpCondemned = _tmp_5 != 0
          val _tmpLandlordId: String
          _tmpLandlordId = _stmt.getText(_columnIndexOfLandlordId)
          val _tmpLandLordAccount: String?
          if (_stmt.isNull(_columnIndexOfLandLordAccount)) {
            _tmpLandLordAccount = null
          } else {
            _tmpLandLordAccount = _stmt.getText(_columnIndexOfLandLordAccount)
          }
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddress2: String?
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2)
          }
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpZipCode: String
          _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpLatitude: Float?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude).toFloat()
          }
          val _tmpLongitude: Float?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude).toFloat()
          }
          val _tmpAddressEntity: AddressEntity = AddressEntity(_tmpAddress, _tmpAddress2, _tmpCity,
              _tmpState, _tmpZipCode, _tmpCountry, _tmpLatitude, _tmpLongitude)
          _result = PremiseEntity(
              id=_tmpId,
              type=_tmpType,
              account=_tmpAccount,
              address=_tmpAddressEntity,
              servicePoints=_tmpServicePoints,
              serviceAgreements=_tmpServiceAgreements,
              characteristics=_tmpCharacteristics,
              canStopService=_tmpCanStopService,
              hasLodestarServiceAgreement=_tmpHasLodestarServiceAgreement,
              condemned=_tmpCondemned,
              landlordId=_tmpLandlordId,
              landLordAccount=_tmpLandLordAccount,
          )
        } else {
          // No matching row gives null, which getById passes straight back to its caller.
          _result = null
        }
        return _result
      } finally {
        // The statement is closed here whether or not a premise was found, so it never outlives
        // this call.
        _stmt.close()
      }
    }
  }
}
