/*
 * Holds an optional key and value pair that can be sent through a Parcel. Both strings may be
 * null, and they are written and read in key-then-value order. Two instances are equal when both
 * strings match, and null matches only null.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

class AdditionalInfo(
    val key: String?,
    val value: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        key = parcel.readString(),
        value = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalInfo) return false

        // Plain equals on nullable strings, so two null keys count as equal.
        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key or value contributes 0. For example, a null key with value "x" gives 31 * 0 +
        // "x".hashCode().
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdditionalInfo(key=$key, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalInfo> = object : Parcelable.Creator<AdditionalInfo> {
            override fun createFromParcel(parcel: Parcel): AdditionalInfo {
                return AdditionalInfo(parcel)
            }

            override fun newArray(size: Int): Array<AdditionalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
