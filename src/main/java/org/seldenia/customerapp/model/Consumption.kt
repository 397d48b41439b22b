/*
 * Holds one consumption record and lets Android pass it between components by writing its six
 * fields to a Parcel and rebuilding it through CREATOR in the same order. It also sorts records by
 * matching the type code against a fixed list of codes.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Consumption(
    val endDate: Date?,
    val typeCode: String,
    val unitOfMeasure: String,
    val quantity: Double,
    val descriptionOnBill: String,
    val serviceAgreementId: String
) : Parcelable {
    companion object {
        /**
         * These entries are matched as substrings, so a type code that merely contains one of them
         * counts as listed.
         */
        private val TYPE_CODES = listOf(
            "E-CPVTLT",
            "E-CPVLT1", "E-CPVLT2",
            "E-PVTLT",
            "E-RPVTLT",
            "E-RPVLT1", "E-RPVLT2",
            "W-FIRELN"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Consumption> {
            // Reads the fields in exactly the order writeToParcel writes them; reordering either
            // side shifts every later value, and a null read for any string field throws at the !!
            // check.
            override fun createFromParcel(parcel: Parcel) =
                Consumption(
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<Consumption>(size)
        }
    }

    // true when the type code contains none of the listed codes
    val isUnlistedTypeCode get() = TYPE_CODES.none(typeCode::contains)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(endDate)
        dest.writeString(typeCode)
        dest.writeString(unitOfMeasure)
        dest.writeDouble(quantity)
        dest.writeString(descriptionOnBill)
        dest.writeString(serviceAgreementId)
    }
}
