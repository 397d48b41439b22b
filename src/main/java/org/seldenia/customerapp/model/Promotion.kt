/*
 * Holds one promotion, with the services, account classes and billing classes it targets, and
 * passes it between Android components as a Parcelable. Equality and hashing cover all nine
 * fields, so two instances with the same content compare equal. The is* checks test whether a tag
 * appears in one of the lists. writeToParcel and createFromParcel must handle the fields in the
 * same order, because a Parcel is read back in sequence with no field names.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Promotion(val id: String?,
                val title: String?,
                val image: String?,
                val services: List<String>?,
                val accountClass: List<String>?,
                val billingClass: List<String>?,
                val body: String?,
                val callout: String?,
                val lastEditedDate: Date?) : Parcelable {

    /**
     * Compares the fields one at a time. The lists use List equality, so element order matters,
     * and a null list equals only another null list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Promotion) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (services != other.services) return false
        if (accountClass != other.accountClass) return false
        if (billingClass != other.billingClass) return false
        if (body != other.body) return false
        if (callout != other.callout) return false
        if (lastEditedDate != other.lastEditedDate) return false

        return true
    }

    /**
     * Folds in each field's hash by multiplying by 31 and adding, with null counting as 0, so
     * equal instances give the same hash. For example, if only id is set, with hash h, the result
     * is h times 31 to the eighth power, and Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (services?.hashCode() ?: 0)
        result = 31 * result + (accountClass?.hashCode() ?: 0)
        result = 31 * result + (billingClass?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (callout?.hashCode() ?: 0)
        result = 31 * result + (lastEditedDate?.hashCode() ?: 0)
        return result
    }

    /**
     * Each of these checks looks for an exact, case-sensitive element in one list and returns
     * false when that list is null.
     */
    fun isWater(): Boolean {
        return services?.contains("water") ?: false
    }

    fun isWasteWater(): Boolean {
        return services?.contains("waste_water") ?: false
    }

    fun isGas(): Boolean {
        return services?.contains("gas") ?: false
    }

    fun isElectric(): Boolean {
        return services?.contains("electric") ?: false
    }

    fun isPrepay(): Boolean {
        return billingClass?.contains("prepay") ?: false
    }

    fun isTraditional(): Boolean {
        return billingClass?.contains("traditional") ?: false
    }

    fun isResidential(): Boolean {
        return accountClass?.contains("RES") ?: false
    }

    /**
     * contains matches whole elements, so a list holding only NON-RES makes this true and makes
     * isResidential false.
     */
    fun isNonResidential(): Boolean {
        return accountClass?.contains("NON-RES") ?: false
    }

    override fun toString(): String {
        return "Promotion(id=$id, title=$title, image=$image, services=$services, accountClass=$accountClass, billingClass=$billingClass, body=$body, callout=$callout, lastEditedDate=$lastEditedDate)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Date goes through writeSerializable, which also takes null, so lastEditedDate may be
     * absent.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeStringList(services)
        dest.writeStringList(accountClass)
        dest.writeStringList(billingClass)
        dest.writeString(body)
        dest.writeString(callout)
        dest.writeSerializable(lastEditedDate)
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        /**
         * Reads the fields in the order writeToParcel wrote them. createStringArrayList gives null
         * for a list that was written as null.
         */
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(
                    id = parcel.readString(),
                    title = parcel.readString(),
                    image = parcel.readString(),
                    services = parcel.createStringArrayList(),
                    accountClass = parcel.createStringArrayList(),
                    billingClass = parcel.createStringArrayList(),
                    body = parcel.readString(),
                    callout = parcel.readString(),
                    lastEditedDate = parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
