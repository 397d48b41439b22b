/*
 * Maps service_point rows to and from ServicePointEntity through Room. getByIds builds an IN query
 * with one placeholder per id and hands the SQL and a read-only connection to queryByIds.
 * queryByIds binds the ids, resolves every column by name and converts each row into an entity.
 * Writes run inside a transaction and delegate to the insert, update and delete adapters, each of
 * which binds one entity at a time in its own column order. insert routes through upsert, so
 * inserting an existing id replaces the row.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.entity.ServicePointEntity
import app.json.CharacteristicsConverter
import app.json.DateConverter
import app.json.FlagsConverter
import kotlin.reflect.KClass

/**
 * Room-backed access to the service_point table, used through ListRpcService: insert stores
 * entities and getByIds reads them back by id.
 */
class ServicePointDaoImpl(
    private val db: RoomDatabase
) : ListRpcService<ServicePointEntity> {

    /**
     * The adapters declare no fields, so each instance is shared by every call.
     */
    private val insertAdapter = ServicePointInsertAdapter()
    private val deleteAdapter = ServicePointDeleteAdapter()
    private val updateAdapter = ServicePointUpdateAdapter()

    override suspend fun insert(ids: Array<ServicePointEntity>): Any? {
        return upsert(ids)
    }

    /**
     * The result follows SQLite's step order, not the order of ids. Ids with no row are simply
     * absent, and a duplicated id adds a placeholder but its row still comes back once.
     */
    override suspend fun getByIds(ids: List<String>): Any? {
        val sql = buildString {
            append("SELECT * FROM service_point WHERE service_point.id IN (")
            // For ids ["s1", "s2", "s3"] this gives IN (?,?,?); an empty list gives IN (), which
            // matches nothing.
            appendPlaceholders(this, ids.size)
            append(")")
        }

        // Read-only connection outside a transaction; the SQL is built before the connection is
        // taken, so only binding and reading run inside.
        return performSuspending(db, true, false) { _connection ->
            queryByIds(sql, ids, _connection)
        }
    }

    suspend fun upsert(entities: Array<ServicePointEntity>): Any? {
        // Runs in a transaction: if binding or writing any entity throws, every row written
        // earlier in the same call is rolled back. The adapter returns the inserted row ids.
        return performSuspending(db, false, true) { _connection ->
            insertAdapter.insertAndReturnIdsList(_connection, entities)
        }
    }

    override suspend fun update(entities: Array<ServicePointEntity>): Any? {
        // Returns the adapter's total of changed rows; an entity whose id has no row adds zero and
        // inserts nothing.
        return performSuspending(db, false, true) { _connection ->
            updateAdapter.handleMultiple(_connection, entities)
        }
    }

    override suspend fun delete(entities: Array<ServicePointEntity>): Any? {
        // Deletes by id only, so the other field values of each entity play no part.
        return performSuspending(db, false, true) { _connection ->
            deleteAdapter.handleMultiple(_connection, entities)
        }
    }

    companion object {
        fun emptyList(): List<KClass<*>> = kotlin.collections.emptyList()

        /**
         * Holds no instance state, so the caller must supply both the SQL and an open connection.
         * It owns the statement it prepares and closes it before returning.
         */
        private fun queryByIds(
            sql: String,
            ids: List<String>,
            _connection: SQLiteConnection
        ): List<ServicePointEntity> {

            val _stmt = _connection.prepare(sql)
            val result = mutableListOf<ServicePointEntity>()
            try {
                // Bind order matches placeholder order, starting at position 1 as SQLite requires.
                var argIndex = 1
                for (_item in ids) {
                    _stmt.bindText(argIndex, _item)
                    argIndex++
                }

                // All 29 column indexes are resolved by name once, and a column missing from the
                // result throws before any row is read.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfSubType = getColumnIndexOrThrow(_stmt, "sub_type")
                val _columnIndexOfInstallDate = getColumnIndexOrThrow(_stmt, "installDate")
                val _columnIndexOfAbolishDate = getColumnIndexOrThrow(_stmt, "abolishDate")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfSourceStatus = getColumnIndexOrThrow(_stmt, "source_status")
                val _columnIndexOfReadCycleCode = getColumnIndexOrThrow(_stmt, "read_cycle_code")
                val _columnIndexOfLocationCode = getColumnIndexOrThrow(_stmt, "location_code")
                val _columnIndexOfLocationDetails = getColumnIndexOrThrow(_stmt, "location_details")
                val _columnIndexOfReadWarningCode = getColumnIndexOrThrow(_stmt, "read_warning_code")
                val _columnIndexOfReadInstructionCode = getColumnIndexOrThrow(_stmt, "read_instruction_code")
                val _columnIndexOfReadInstructionDetails = getColumnIndexOrThrow(_stmt, "read_instruction_details")
                val _columnIndexOfOkToEnter = getColumnIndexOrThrow(_stmt, "ok_to_enter")
                val _columnIndexOfKeyRequired = getColumnIndexOrThrow(_stmt, "key_required")
                val _columnIndexOfKeyId = getColumnIndexOrThrow(_stmt, "key_id")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfItemId = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfDisconnectLocation = getColumnIndexOrThrow(_stmt, "disconnect_location")
                val _columnIndexOfMeterOn = getColumnIndexOrThrow(_stmt, "meter_on")
                val _columnIndexOfLifeSupportFlag = getColumnIndexOrThrow(_stmt, "life_support_flag")
                val _columnIndexOfForcedNoteFlag = getColumnIndexOrThrow(_stmt, "forced_note_flag")
                val _columnIndexOfCharacteristics = getColumnIndexOrThrow(_stmt, "characteristics")
                val _columnIndexOfFlags = getColumnIndexOrThrow(_stmt, "flags")
                val _columnIndexOfParentServicePoint = getColumnIndexOrThrow(_stmt, "parent_service_point")
                val _columnIndexOfAccount = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfPremise = getColumnIndexOrThrow(_stmt, "premise")
                val _columnIndexOfServiceAgreement = getColumnIndexOrThrow(_stmt, "service_agreement")
                val _columnIndexOfMeter = getColumnIndexOrThrow(_stmt, "meter")

                while (_stmt.step()) {
                    // Nullable text columns are checked with isNull before reading, and both dates
                    // may come back null here, unlike in bills. Booleans are stored as integers: 1
                    // or any other non-zero value reads as true, and 0 reads as false.
                    // characteristics and flags are text decoded by their converters, the reverse
                    // of what the insert and update adapters write.
                    val _item = ServicePointEntity(
                        id = _stmt.getText(_columnIndexOfId),
                        type = _stmt.getText(_columnIndexOfType),
                        subType = _stmt.getText(_columnIndexOfSubType),
                        installDate = DateConverter.fromJson(
                            if (_stmt.isNull(_columnIndexOfInstallDate)) null else _stmt.getText(_columnIndexOfInstallDate)
                        ),
                        abolishDate = DateConverter.fromJson(
                            if (_stmt.isNull(_columnIndexOfAbolishDate)) null else _stmt.getText(_columnIndexOfAbolishDate)
                        ),
                        status = _stmt.getText(_columnIndexOfStatus),
                        sourceStatus = _stmt.getText(_columnIndexOfSourceStatus),
                        readCycleCode = _stmt.getText(_columnIndexOfReadCycleCode),
                        locationCode = _stmt.getText(_columnIndexOfLocationCode),
                        locationDetails = if (_stmt.isNull(_columnIndexOfLocationDetails)) null else _stmt.getText(_columnIndexOfLocationDetails),
                        readWarningCode = if (_stmt.isNull(_columnIndexOfReadWarningCode)) null else _stmt.getText(_columnIndexOfReadWarningCode),
                        readInstructionCode = if (_stmt.isNull(_columnIndexOfReadInstructionCode)) null else _stmt.getText(_columnIndexOfReadInstructionCode),
                        readInstructionDetails = if (_stmt.isNull(_columnIndexOfReadInstructionDetails)) null else _stmt.getText(_columnIndexOfReadInstructionDetails),
                        okToEnter = _stmt.getLong(_columnIndexOfOkToEnter).toInt() != 0,
                        keyRequired = _stmt.getLong(_columnIndexOfKeyRequired).toInt() != 0,
                        keyId = if (_stmt.isNull(_columnIndexOfKeyId)) null else _stmt.getText(_columnIndexOfKeyId),
                        description = _stmt.getText(_columnIndexOfDescription),
                        itemId = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId),
                        disconnectLocation = if (_stmt.isNull(_columnIndexOfDisconnectLocation)) null else _stmt.getText(_columnIndexOfDisconnectLocation),
                        meterOn = _stmt.getLong(_columnIndexOfMeterOn).toInt() != 0,
                        lifeSupportFlag = _stmt.getText(_columnIndexOfLifeSupportFlag),
                        forcedNoteFlag = _stmt.getText(_columnIndexOfForcedNoteFlag),
                        characteristics = CharacteristicsConverter.fromJson(
                            _stmt.getText(_columnIndexOfCharacteristics)
                        ),
                        flags = FlagsConverter.split(
                            _stmt.getText(_columnIndexOfFlags)
                        ),
                        parentServicePoint = if (_stmt.isNull(_columnIndexOfParentServicePoint)) null else _stmt.getText(_columnIndexOfParentServicePoint),
                        account = _stmt.getText(_columnIndexOfAccount),
                        premise = _stmt.getText(_columnIndexOfPremise),
                        serviceAgreement = _stmt.getText(_columnIndexOfServiceAgreement),
                        meter = _stmt.getText(_columnIndexOfMeter)
                    )
                    result.add(_item)
                }
            } finally {
                // Closed even when binding, a column lookup or a converter throws.
                _stmt.close()
            }
            // Empty when no id matched.
            return result
        }
    }
}
