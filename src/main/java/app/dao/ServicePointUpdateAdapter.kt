package app.dao

import app.converter.CharacteristicsConverter
import app.converter.DateConverter
import app.converter.FlagsConverter
import app.entity.ServicePointEntity
import k1.c_2

/**
 * Updates the row whose id matches the entity id, using the same column order as the insert
 * adapter plus a final id for the WHERE clause.
 */
class ServicePointUpdateAdapter : c_2<ServicePointEntity>() {
    override fun b(): String {
        // With OR REPLACE, setting id to a value another row already has removes that other row
        // instead of failing. Here the SET id and the WHERE id are bound from the same entity id,
        // so the key does not change.
        return "UPDATE OR REPLACE `service_point` SET `id` = ?,`type` = ?,`sub_type` = ?,`installDate` = ?,`abolishDate` = ?,`status` = ?,`source_status` = ?,`read_cycle_code` = ?,`location_code` = ?,`location_details` = ?,`read_warning_code` = ?,`read_instruction_code` = ?,`read_instruction_details` = ?,`ok_to_enter` = ?,`key_required` = ?,`key_id` = ?,`description` = ?,`itemId` = ?,`disconnect_location` = ?,`meter_on` = ?,`life_support_flag` = ?,`forced_note_flag` = ?,`characteristics` = ?,`flags` = ?,`parent_service_point` = ?,`account` = ?,`premise` = ?,`service_agreement` = ?,`meter` = ? WHERE `id` = ?"
    }

    /**
     * Indexes 1 to 29 must match the SET list in order. Index 30 is the WHERE id.
     */
    override fun a(statement: s1.d_2, entity: ServicePointEntity) {
        statement.U(1, entity.id)
        statement.U(2, entity.type)
        statement.U(3, entity.subType)

        val instDate = DateConverter.toStoredString(entity.installDate)
        if (instDate == null) statement.m(4) else statement.U(4, instDate)

        val abolishDate = DateConverter.toStoredString(entity.abolishDate)
        if (abolishDate == null) statement.m(5) else statement.U(5, abolishDate)

        statement.U(6, entity.status)
        statement.U(7, entity.sourceStatus)
        statement.U(8, entity.readCycleCode)
        statement.U(9, entity.locationCode)

        val locD = entity.locationDetails
        if (locD == null) statement.m(10) else statement.U(10, locD)

        val readW = entity.readWarningCode
        if (readW == null) statement.m(11) else statement.U(11, readW)

        val instructC = entity.readInstructionCode
        if (instructC == null) statement.m(12) else statement.U(12, instructC)

        val instructD = entity.readInstructionDetails
        if (instructD == null) statement.m(13) else statement.U(13, instructD)

        // Stored as 1 or 0, like the insert adapter.
        statement.k(14, (if (entity.okToEnter) 1 else 0).toLong())
        statement.k(15, (if (entity.keyRequired) 1 else 0).toLong())

        val keyId = entity.keyId
        if (keyId == null) statement.m(16) else statement.U(16, keyId)

        statement.U(17, entity.description)

        val item = entity.itemId
        if (item == null) statement.m(18) else statement.U(18, item)

        val disLoc = entity.disconnectLocation
        if (disLoc == null) statement.m(19) else statement.U(19, disLoc)

        statement.k(20, (if (entity.meterOn) 1 else 0).toLong())
        statement.U(21, entity.lifeSupportFlag)
        statement.U(22, entity.forcedNoteFlag)
        statement.U(23, CharacteristicsConverter.toStoredString(entity.characteristics))
        statement.U(24, FlagsConverter.toStoredString(entity.flags))

        val parent = entity.parentServicePoint
        if (parent == null) statement.m(25) else statement.U(25, parent)

        statement.U(26, entity.account)
        statement.U(27, entity.premise)
        statement.U(28, entity.serviceAgreement)
        statement.U(29, entity.meter)

        // For the WHERE clause:
        statement.U(30, entity.id) // The entity's id again to bind to `id`
    }
}
