/*
 * Holds one customer service point and derives its utility kind from the `type` code, using the
 * first character for electric and gas and string prefixes for water and wastewater. `utilityType`
 * checks those tests in a fixed order, so a code that matches several resolves to the first match.
 * The class also flattens itself into an Android `Parcel` and rebuilds itself from one, which only
 * works if both sides keep the same field order. `equals` and `hashCode` cover the same
 * constructor properties.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The constructor properties, not the private code lists in the body, define identity for
 * `equals`, `hashCode` and the parcel layout.
 */
data class ServicePoint(
    val id: String,
    val account: String,
    val premise: String,
    val serviceAgreement: String,
    val meter: String,
    val type: String,
    val subType: String,
    val installDate: Date?,
    val abolishDate: Date?,
    val status: String,
    val sourceStatus: String,
    val readCycleCode: String,
    val locationCode: String,
    val locationDetails: String?,
    val readWarningCode: String?,
    val readInstructionCode: String?,
    val readInstructionDetails: String?,
    val okToEnter: Boolean,
    val keyRequired: Boolean,
    val keyId: String?,
    val description: String,
    val itemId: String?,
    val disconnectLocation: String?,
    val meterOn: Boolean,
    val lifeSupportFlag: String,
    val forcedNoteFlag: String,
        val characteristics: List<Characteristic>,
        val flags: List<String>,
        val parentServicePoint: String?
):Parcelable{

    //utility type of service point
    enum class UtilityType(
        val label: String
    ){
        Electric("Electric"), Water("Water"), Wastewater("Wastewater"), Gas("Gas"), Unknown("Unknown");

        /**
         * Electric, Water and Gas take the first letter of their label ("E", "W", "G"), Wastewater
         * takes "WW", and Unknown has no prefix.
         */
        val codePrefix: String
            get() = when (this) {
                Electric, Water, Gas -> label.first().toString()
                Wastewater -> "WW"
                Unknown -> ""
            }


    }

    //electricity
    private val electricCodes = charArrayOf('E', 'M')
    /**
     * Calling `first()` on an empty `type` throws `NoSuchElementException`, so every
     * character-based test here assumes a non-empty code. For example, "M-RES" counts as electric,
     * but "E-STLT01" does not, because it starts with an excluded code.
     */
    val isElectric: Boolean
        get() {
            return electricCodes.contains(type.first()) && !isExcludedElectric
        }

    private val excludedElectricCodes = listOf(
            "E-RPV",
            "E-CPV",
            "E-MTRAFL",
            "E-STLT",
            "ESTLT",
            "E-KDECO"
    )
        /**
         * Matches by prefix, so any code that begins with an excluded entry is rejected, not only
         * exact matches.
         */
        val isExcludedElectric: Boolean
        get() {
            if (excludedElectricCodes.isEmpty()) {
                return false
            }
            return excludedElectricCodes.any { type.startsWith(it) }
        }

    //gas
    val isGas: Boolean
        get() = 'G' == type.first()

    //wastewater
    private val wastewaterTypes = listOf("WS", "W/S", "S", "WW")
    /**
     * "W/S-RES" matches here through "W/S", and "SO-CMSEC" matches through "S".
     */
    val isWastewater: Boolean
        get() {
            if (wastewaterTypes.isEmpty()) {
                return false
            }
            return wastewaterTypes.any { type.startsWith(it) }
        }

    // water
    private val waterTypes = listOf("W", "S")
    /**
     * Codes starting with "S" pass this test as well as the wastewater test, so a caller can't
     * treat the two as exclusive.
     */
    val isWater: Boolean
        get() {
            if (waterTypes.isEmpty()) {
                return false
            }
            return waterTypes.any { type.startsWith(it) }
        }

    /**
     * Returns `true` if the service point applies to a standard sewer type.
     * Types in the exclusion list are not standard.
     */
    val isStandardSewerType
        get() = !sewerTypeExclusions.contains(type)

    /**
     * Unlike the prefix lists, these entries are compared for exact equality. The getter above
     * reads this list only when it is called, so declaring it later causes no initialisation
     * problem.
     */
    private val sewerTypeExclusions = listOf(
        "S-KCSEC",
        "S-KRSEC",
        "SO-CMSEC",
        "SO-RSSEC",
        "WW-CMSEC",
        "WW-KCSEC",
        "WW-KRSEC",
        "WW-RSSEC"
    )

    // W/S
    val isCombinedWaterSewer: Boolean
        get() {
            // Because of the `isWater` guard, a code must start with "W" or "S" before the exact
            // "W-RSMULT" check or the "W/S" prefix check can count.
            return if (!isWater) {
                false
            } else type == "W-RSMULT" || type.startsWith("W/S")
        }

    /**
     * Returns the utility type of the service point based on its type code.
     */
    val utilityType: UtilityType
        get() {
            // This local shadows the `isWastewater` property and is narrower, since "WS" and "W/S"
            // prefixes do not match. For example, "WS-RES" falls through to Water here.
            val isWastewater= type.startsWith("WW") || type.startsWith("S")
            // The order decides overlaps. "S-KCSEC" becomes Wastewater before the water test sees
            // it. "E-STLT" is excluded from electric, matches nothing after that, and becomes
            // Unknown.
            return when {
                isElectric -> UtilityType.Electric
                isGas -> UtilityType.Gas
                isWastewater -> UtilityType.Wastewater
                isWater -> UtilityType.Water
                else -> UtilityType.Unknown
            }

        }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Reads values in exactly the order `writeToParcel` writes them, so adding or moving a field
     * means changing both methods together. The `!!` reads throw `NullPointerException` if the
     * parcel holds null where a non-null property is expected. Booleans come back as `true` for
     * any non-zero int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
            ArrayList<Characteristic>().apply {
                // The count written just before the list tells how many `Characteristic` records
                // to read, each one consumed in turn from the same parcel.
                repeat(parcel.readInt()) { add(Characteristic.CREATOR.createFromParcel(parcel)) }
            },

            parcel.createStringArrayList()!!,
            parcel.readString()
    ) {
    }

    /**
     * Booleans are written as 1 or 0, and dates go through Java serialization. The characteristics
     * list is written as a size followed by each element.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(id)
        parcel.writeString(account)
        parcel.writeString(premise)
        parcel.writeString(serviceAgreement)
        parcel.writeString(meter)
        parcel.writeString(type)
        parcel.writeString(subType)
        parcel.writeSerializable(installDate)
        parcel.writeSerializable(abolishDate)
        parcel.writeString(status)
        parcel.writeString(sourceStatus)
        parcel.writeString(readCycleCode)
        parcel.writeString(locationCode)
        parcel.writeString(locationDetails)
        parcel.writeString(readWarningCode)
        parcel.writeString(readInstructionCode)
        parcel.writeString(readInstructionDetails)
        parcel.writeInt(if (okToEnter) 1 else 0)
        parcel.writeInt(if (keyRequired) 1 else 0)
        parcel.writeString(keyId)
        parcel.writeString(description)
        parcel.writeString(itemId)
        parcel.writeString(disconnectLocation)
        parcel.writeInt(if (meterOn) 1 else 0)
        parcel.writeString(lifeSupportFlag)
        parcel.writeString(forcedNoteFlag)

        // Characteristics
        parcel.writeInt(characteristics.size)
        // Each element writes itself into the same parcel and receives the caller's `flags` int
        // unchanged.
        characteristics.forEach {
            it.writeToParcel(parcel, flags)
        }

        // `this.` is needed because the `flags` parameter of this method hides the `flags` list
        // property.
        parcel.writeStringList(this.flags)
        parcel.writeString(parentServicePoint)
    }


/**
 * Returns true only when the list holds the exact string "hasSmartMeter". A case difference or a
 * partial match does not count.
 */
fun hasSmartMeter(): Boolean {
    return flags.contains("hasSmartMeter")
}


/**
 * Android finds the creator through the static field `CREATOR`. Naming the companion `CREATOR`
 * gives the class that field, and it routes rebuilding to the private parcel constructor.
 */
companion object CREATOR : Parcelable.Creator<ServicePoint> {

    override fun createFromParcel(parcel: Parcel): ServicePoint =
        ServicePoint(parcel)


    /**
     * Returns an array of the requested size with every slot null, for the framework to fill.
     */
    override fun newArray(size: Int): Array<ServicePoint?> =
        arrayOfNulls(size)
}



    /**
     * Compares every constructor property in declaration order and returns at the first
     * difference. The lists compare element by element in order, and the dates compare by their
     * time value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other  !is ServicePoint) return false

        if (id != other.id) return false
        if (account != other.account) return false
        if (premise != other.premise) return false
        if (serviceAgreement != other.serviceAgreement) return false
        if (meter != other.meter) return false
        if (type != other.type) return false
        if (subType != other.subType) return false
        if (installDate != other.installDate) return false
        if (abolishDate != other.abolishDate) return false
        if (status != other.status) return false
        if (sourceStatus != other.sourceStatus) return false
        if (readCycleCode != other.readCycleCode) return false
        if (locationCode != other.locationCode) return false
        if (locationDetails != other.locationDetails) return false
        if (readWarningCode != other.readWarningCode) return false
        if (readInstructionCode != other.readInstructionCode) return false
        if (readInstructionDetails != other.readInstructionDetails) return false
        if (okToEnter != other.okToEnter) return false
        if (keyRequired != other.keyRequired) return false
        if (keyId != other.keyId) return false
        if (description != other.description) return false
        if (itemId != other.itemId) return false
        if (disconnectLocation != other.disconnectLocation) return false
        if (meterOn != other.meterOn) return false
        if (lifeSupportFlag != other.lifeSupportFlag) return false
        if (forcedNoteFlag != other.forcedNoteFlag) return false
        if (characteristics != other.characteristics) return false
        if (flags != other.flags) return false
        if (parentServicePoint != other.parentServicePoint) return false

        return true
    }


    /**
     * Folds the same properties that `equals` compares with a multiplier of 31, so objects that
     * are equal always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + premise.hashCode()
        result = 31 * result + serviceAgreement.hashCode()
        result = 31 * result + meter.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + subType.hashCode()
        // A null nullable property contributes 0, so null and non-null values produce different
        // hashes without throwing.
        result = 31 * result + (installDate?.hashCode() ?: 0)
        result = 31 * result + (abolishDate?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + sourceStatus.hashCode()
        result = 31 * result + readCycleCode.hashCode()
        result = 31 * result + locationCode.hashCode()
        result = 31 * result + (locationDetails?.hashCode() ?: 0)
        result = 31 * result + (readWarningCode?.hashCode() ?: 0)
        result = 31 * result + (readInstructionCode?.hashCode() ?: 0)
        result = 31 * result + (readInstructionDetails?.hashCode() ?: 0)
        result = 31 * result + okToEnter.hashCode()
        result = 31 * result + keyRequired.hashCode()
        result = 31 * result + (keyId?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (disconnectLocation?.hashCode() ?: 0)
        result = 31 * result + meterOn.hashCode()
        result = 31 * result + lifeSupportFlag.hashCode()
        result = 31 * result + forcedNoteFlag.hashCode()
        result = 31 * result + characteristics.hashCode()
        result = 31 * result + flags.hashCode()
        result = 31 * result + (parentServicePoint?.hashCode() ?: 0)
        return result
    }

}
