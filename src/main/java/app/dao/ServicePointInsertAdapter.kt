/*
 * Writes a full ServicePointEntity as one row. The 29 columns in createQuery and the 29 bind
 * positions must stay in the same order, because parameters are matched by position, not by name.
 * Nullable fields become SQL NULL, booleans become 0 or 1, and characteristics and flags pass
 * through their converters to text.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.entity.ServicePointEntity
import app.json.CharacteristicsConverter
import app.json.DateConverter
import app.json.FlagsConverter

class ServicePointInsertAdapter : EntityInsertAdapter<ServicePointEntity>() {
    override fun createQuery(): String {
        // On a uniqueness conflict, such as an id already stored, SQLite deletes the old row and
        // stores this one, so a repeated insert overwrites rather than fails.
        return "INSERT OR REPLACE INTO `service_point` (`id`,`type`,`sub_type`,`installDate`,`abolishDate`,`status`,`source_status`,`read_cycle_code`,`location_code`,`location_details`,`read_warning_code`,`read_instruction_code`,`read_instruction_details`,`ok_to_enter`,`key_required`,`key_id`,`description`,`itemId`,`disconnect_location`,`meter_on`,`life_support_flag`,`forced_note_flag`,`characteristics`,`flags`,`parent_service_point`,`account`,`premise`,`service_agreement`,`meter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: ServicePointEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.subType)

        // A date that DateConverter turns into null is stored as NULL, and the read path then
        // passes null to DateConverter.fromJson.
        val instDate = DateConverter.toJson(entity.installDate)
        if (instDate == null) statement.bindNull(4) else statement.bindText(4, instDate)

        val abolishDate = DateConverter.toJson(entity.abolishDate)
        if (abolishDate == null) statement.bindNull(5) else statement.bindText(5, abolishDate)

        statement.bindText(6, entity.status)
        statement.bindText(7, entity.sourceStatus)
        statement.bindText(8, entity.readCycleCode)
        statement.bindText(9, entity.locationCode)

        val locD = entity.locationDetails
        if (locD == null) statement.bindNull(10) else statement.bindText(10, locD)

        val readW = entity.readWarningCode
        if (readW == null) statement.bindNull(11) else statement.bindText(11, readW)

        val instructC = entity.readInstructionCode
        if (instructC == null) statement.bindNull(12) else statement.bindText(12, instructC)

        val instructD = entity.readInstructionDetails
        if (instructD == null) statement.bindNull(13) else statement.bindText(13, instructD)

        // Booleans are stored as integers: true binds 1 and false binds 0, and the reader treats
        // any non-zero value as true.
        statement.bindLong(14, (if (entity.okToEnter) 1 else 0).toLong())
        statement.bindLong(15, (if (entity.keyRequired) 1 else 0).toLong())

        val keyId = entity.keyId
        if (keyId == null) statement.bindNull(16) else statement.bindText(16, keyId)

        statement.bindText(17, entity.description)

        val item = entity.itemId
        if (item == null) statement.bindNull(18) else statement.bindText(18, item)

        val disLoc = entity.disconnectLocation
        if (disLoc == null) statement.bindNull(19) else statement.bindText(19, disLoc)

        statement.bindLong(20, (if (entity.meterOn) 1 else 0).toLong())
        statement.bindText(21, entity.lifeSupportFlag)
        statement.bindText(22, entity.forcedNoteFlag)
        // characteristics and flags are always bound as text; getByIds decodes them with
        // CharacteristicsConverter.fromJson and FlagsConverter.split.
        statement.bindText(23, CharacteristicsConverter.toJson(entity.characteristics))
        statement.bindText(24, FlagsConverter.join(entity.flags))

        val parent = entity.parentServicePoint
        if (parent == null) statement.bindNull(25) else statement.bindText(25, parent)

        statement.bindText(26, entity.account)
        statement.bindText(27, entity.premise)
        statement.bindText(28, entity.serviceAgreement)
        // Position 29 is the last placeholder, so adding a column means extending both the column
        // list and this binding sequence.
        statement.bindText(29, entity.meter)
    }


}
