package app.dao

import androidx.room.RoomDatabase
import androidx.room.util.a_2
import app.converter.CharacteristicsConverter
import app.converter.DateConverter
import app.converter.FlagsConverter
import app.entity.ServicePointEntity
import o1.f_2
import o1.j_2
import s1.b_2

/**
 * Room-backed access to the service_point table, used through ListRpcService: invokeArray stores
 * entities and invokeWithList reads them back by id.
 */
class ServicePointDaoImpl(
    private val db: RoomDatabase
) : ListRpcService {

    /**
     * Only the insert adapter is used here; the delete and update adapters are built but nothing
     * in this class calls them.
     */
    private val insertAdapter = ServicePointInsertAdapter()
    private val deleteAdapter = ServicePointDeleteAdapter()
    private val updateAdapter = ServicePointUpdateAdapter()

    /**
     * The cast is unchecked, so an array of any other element type only fails once the adapter
     * reads an element, inside the write transaction.
     */
    override suspend fun invokeArray(ids: Array<Any?>): Any? {
        return upsert(ids as Array<ServicePointEntity>)
    }

    override suspend fun invokeWithList(ids: List<String>): Any? {
        // The IN list gets one placeholder per id, so the statement text differs with the list
        // size; three ids give "IN (?,?,?)". An empty list gives "IN ()", which SQLite accepts and
        // which matches no rows.
        val sql = buildString {
            append("SELECT * FROM service_point WHERE service_point.id IN (")
            j_2.a(this, ids.size)
            append(")")
        }

        // Runs as a read with no transaction, because the query only selects.
        return a_2.d(db, true, false) { _connection ->
            queryByIds(sql, ids, _connection)
        }
    }

    /**
     * Writes every entity in one transaction with INSERT OR REPLACE, so a row with an existing id
     * is replaced whole rather than merged. If any row fails, the whole batch is rolled back.
     */
    suspend fun upsert(entities: Array<ServicePointEntity>): Any? {
        return a_2.d(db, false, true) { _connection ->
            insertAdapter.c(_connection, entities)
        }
    }

    companion object {
        fun emptyList() = kotlin.collections.emptyList<ServicePointEntity>()

        /**
         * Binds the ids in list order to placeholders starting at 1, then maps each result row to
         * an entity. Rows come back in the order SQLite returns them, not the order of ids. An id
         * listed twice does not repeat a row, and ids with no row are skipped without an error.
         */
        private fun queryByIds(
            sql: String,
            ids: List<String>,
            _connection: b_2
        ): List<ServicePointEntity> {

            // The statement is prepared before the try, so it is closed in finally even if binding
            // or reading throws.
            val _stmt = _connection.f1(sql)
            val result = mutableListOf<ServicePointEntity>()
            try {
                // SQLite placeholder indexes start at 1, not 0.
                var argIndex = 1
                for (_item in ids) {
                    _stmt.U(argIndex, _item)
                    argIndex++
                }

                // Column indexes are looked up by name once, before the loop, so the mapping does
                // not depend on the column order that SELECT * returns.
                val _columnIndexOfId = f_2.c(_stmt, "id")
                val _columnIndexOfType = f_2.c(_stmt, "type")
                val _columnIndexOfSubType = f_2.c(_stmt, "sub_type")
                val _columnIndexOfInstallDate = f_2.c(_stmt, "installDate")
                val _columnIndexOfAbolishDate = f_2.c(_stmt, "abolishDate")
                val _columnIndexOfStatus = f_2.c(_stmt, "status")
                val _columnIndexOfSourceStatus = f_2.c(_stmt, "source_status")
                val _columnIndexOfReadCycleCode = f_2.c(_stmt, "read_cycle_code")
                val _columnIndexOfLocationCode = f_2.c(_stmt, "location_code")
                val _columnIndexOfLocationDetails = f_2.c(_stmt, "location_details")
                val _columnIndexOfReadWarningCode = f_2.c(_stmt, "read_warning_code")
                val _columnIndexOfReadInstructionCode = f_2.c(_stmt, "read_instruction_code")
                val _columnIndexOfReadInstructionDetails = f_2.c(_stmt, "read_instruction_details")
                val _columnIndexOfOkToEnter = f_2.c(_stmt, "ok_to_enter")
                val _columnIndexOfKeyRequired = f_2.c(_stmt, "key_required")
                val _columnIndexOfKeyId = f_2.c(_stmt, "key_id")
                val _columnIndexOfDescription = f_2.c(_stmt, "description")
                val _columnIndexOfItemId = f_2.c(_stmt, "itemId")
                val _columnIndexOfDisconnectLocation = f_2.c(_stmt, "disconnect_location")
                val _columnIndexOfMeterOn = f_2.c(_stmt, "meter_on")
                val _columnIndexOfLifeSupportFlag = f_2.c(_stmt, "life_support_flag")
                val _columnIndexOfForcedNoteFlag = f_2.c(_stmt, "forced_note_flag")
                val _columnIndexOfCharacteristics = f_2.c(_stmt, "characteristics")
                val _columnIndexOfFlags = f_2.c(_stmt, "flags")
                val _columnIndexOfParentServicePoint = f_2.c(_stmt, "parent_service_point")
                val _columnIndexOfAccount = f_2.c(_stmt, "account")
                val _columnIndexOfPremise = f_2.c(_stmt, "premise")
                val _columnIndexOfServiceAgreement = f_2.c(_stmt, "service_agreement")
                val _columnIndexOfMeter = f_2.c(_stmt, "meter")

                // Each row maps columns to constructor arguments. The nullable columns check
                // isNull first. Columns read without that check are treated as non-null. The three
                // integer columns become Boolean as non-zero, so any value other than 0, not only
                // 1, means true. Dates, characteristics and flags are decoded from their stored
                // strings by the converters.
                while (_stmt.V0()) {
                    val _item = ServicePointEntity(
                        id = _stmt.q0(_columnIndexOfId),
                        type = _stmt.q0(_columnIndexOfType),
                        subType = _stmt.q0(_columnIndexOfSubType),
                        installDate = DateConverter.fromStoredString(
                            if (_stmt.isNull(_columnIndexOfInstallDate)) null else _stmt.q0(_columnIndexOfInstallDate)
                        ),
                        abolishDate = DateConverter.fromStoredString(
                            if (_stmt.isNull(_columnIndexOfAbolishDate)) null else _stmt.q0(_columnIndexOfAbolishDate)
                        ),
                        status = _stmt.q0(_columnIndexOfStatus),
                        sourceStatus = _stmt.q0(_columnIndexOfSourceStatus),
                        readCycleCode = _stmt.q0(_columnIndexOfReadCycleCode),
                        locationCode = _stmt.q0(_columnIndexOfLocationCode),
                        locationDetails = if (_stmt.isNull(_columnIndexOfLocationDetails)) null else _stmt.q0(_columnIndexOfLocationDetails),
                        readWarningCode = if (_stmt.isNull(_columnIndexOfReadWarningCode)) null else _stmt.q0(_columnIndexOfReadWarningCode),
                        readInstructionCode = if (_stmt.isNull(_columnIndexOfReadInstructionCode)) null else _stmt.q0(_columnIndexOfReadInstructionCode),
                        readInstructionDetails = if (_stmt.isNull(_columnIndexOfReadInstructionDetails)) null else _stmt.q0(_columnIndexOfReadInstructionDetails),
                        okToEnter = _stmt.getLong(_columnIndexOfOkToEnter).toInt() != 0,
                        keyRequired = _stmt.getLong(_columnIndexOfKeyRequired).toInt() != 0,
                        keyId = if (_stmt.isNull(_columnIndexOfKeyId)) null else _stmt.q0(_columnIndexOfKeyId),
                        description = _stmt.q0(_columnIndexOfDescription),
                        itemId = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.q0(_columnIndexOfItemId),
                        disconnectLocation = if (_stmt.isNull(_columnIndexOfDisconnectLocation)) null else _stmt.q0(_columnIndexOfDisconnectLocation),
                        meterOn = _stmt.getLong(_columnIndexOfMeterOn).toInt() != 0,
                        lifeSupportFlag = _stmt.q0(_columnIndexOfLifeSupportFlag),
                        forcedNoteFlag = _stmt.q0(_columnIndexOfForcedNoteFlag),
                        characteristics = CharacteristicsConverter.fromStoredString(
                            _stmt.q0(_columnIndexOfCharacteristics)
                        ),
                        flags = FlagsConverter.fromStoredString(
                            _stmt.q0(_columnIndexOfFlags)
                        ),
                        parentServicePoint = if (_stmt.isNull(_columnIndexOfParentServicePoint)) null else _stmt.q0(_columnIndexOfParentServicePoint),
                        account = _stmt.q0(_columnIndexOfAccount),
                        premise = _stmt.q0(_columnIndexOfPremise),
                        serviceAgreement = _stmt.q0(_columnIndexOfServiceAgreement),
                        meter = _stmt.q0(_columnIndexOfMeter)
                    )
                    result.add(_item)
                }
            } finally {
                // Closing here runs on both the normal path and the exception path, so the
                // statement is never leaked.
                _stmt.close()
            }
            return result
        }
    }
}
