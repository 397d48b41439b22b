/*
 * Holds one bill's usage summary as immutable, non-null fields, with value equality and a Parcel
 * round trip. The usage figures are kept as strings and the total as a Double. Because no field
 * can be null, writeToParcel writes the eight values in order with no presence flags, and
 * createFromParcel reads them back in that same order.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class UsageHistorySummary(
    val billId: String,
    val accountId: String,
    val billDate: Date,
    val totalAmount: Double,
    val electricUsage: String,
    val gasUsage: String,
    val waterUsage: String,
    val wasteWaterUsage: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageHistorySummary) return false

        if (billId != other.billId) return false
        if (accountId != other.accountId) return false
        if (billDate != other.billDate) return false
        // Uses compareTo rather than ==, so NaN equals NaN and 0.0 is not equal to -0.0. This
        // matches Double.hashCode used below, which keeps objects that are equal hashing alike.
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (electricUsage != other.electricUsage) return false
        if (gasUsage != other.gasUsage) return false
        if (waterUsage != other.waterUsage) return false
        if (wasteWaterUsage != other.wasteWaterUsage) return false

        return true
    }

    /**
     * Folds the same eight fields with the multiply-by-31 scheme, so objects that are equal
     * produce the same hash.
     */
    override fun hashCode(): Int {
        var result = billId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + billDate.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + electricUsage.hashCode()
        result = 31 * result + gasUsage.hashCode()
        result = 31 * result + waterUsage.hashCode()
        result = 31 * result + wasteWaterUsage.hashCode()
        return result
    }

    override fun toString(): String {
        return "UsageHistorySummary(billId=$billId, accountId=$accountId, billDate=$billDate," +
            " totalAmount=$totalAmount, electricUsage=$electricUsage, gasUsage=$gasUsage," +
            " waterUsage=$waterUsage, wasteWaterUsage=$wasteWaterUsage)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billId)
        parcel.writeString(accountId)
        // The Date is serialized whole and read back with a cast to a non-null Date.
        parcel.writeSerializable(billDate)
        parcel.writeDouble(totalAmount)
        parcel.writeString(electricUsage)
        parcel.writeString(gasUsage)
        parcel.writeString(waterUsage)
        parcel.writeString(wasteWaterUsage)
    }

    companion object CREATOR : Parcelable.Creator<UsageHistorySummary> {
        /**
         * The arguments are evaluated left to right, in the constructor's parameter order, so they
         * consume the parcel in writeToParcel's order. Each !! throws a NullPointerException if a
         * string reads back null.
         */
        override fun createFromParcel(parcel: Parcel): UsageHistorySummary {
            return UsageHistorySummary(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UsageHistorySummary?> {
            return arrayOfNulls(size)
        }
    }
}
