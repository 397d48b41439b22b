/*
 * Holds one service point's installation, reading, access and status data, plus nested
 * characteristics and flags, and refers to its account, premise, service agreement and meter only
 * by string values.
 */
package app.entity

import java.util.Date

/**
 * Generated equals and hashCode cover every field, lists included; the java.util.Date fields are
 * mutable, so changing one alters both results.
 */
data class ServicePointEntity (
        val id:String,
        val type: String,
        val subType: String,
        val installDate: Date?,
        val abolishDate: Date?,
        val status: String,
        val sourceStatus:String,
        val readCycleCode:String,
        val locationCode: String,
        val locationDetails: String?,
        val readWarningCode: String?,
        val readInstructionCode : String?,
        val readInstructionDetails: String?,
        val okToEnter:Boolean,
        val keyRequired: Boolean,
        val keyId: String?,
        val description: String,
        val itemId: String?,
        val disconnectLocation: String?,
        val meterOn: Boolean,
        val lifeSupportFlag: String,
        val forcedNoteFlag: String,
        val characteristics: List<CharacteristicEntity>,
        val flags: List<String>,
        val parentServicePoint: String?,
        val account: String,
        val premise: String,
        val serviceAgreement: String,
        val meter: String

)
