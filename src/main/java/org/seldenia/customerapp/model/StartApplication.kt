/*
 * Holds a request to start service at a premise as nullable, mutable fields, with value equality
 * and a Parcel round trip so an instance can be passed between Android components. equals and
 * hashCode both cover every constructor field, so two separate objects with the same contents
 * match. writeToParcel and CREATOR.createFromParcel walk the fields in one fixed order: strings go
 * straight through, the Date is serialized, and each nullable Boolean, nested object or list is
 * preceded by an int flag, 0 for null and 1 for present. Nested Address, Customer, Person.Phone
 * and AdditionalInfo values are written by their own writeToParcel and read by their own CREATOR,
 * so their layouts must stay in step with this one.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every field defaults to null, so the no-argument StartApplication() used by createFromParcel
 * gives an empty application that the read values are then assigned into.
 */
class StartApplication(
    var account: String? = null,
    var premise: String? = null,
    var premiseAddress: String? = null,
    var startDate: Date? = null,
    var serviceAgreementId: String? = null,
    var connectCharges: String? = null,
    var connectFeeFlag: String? = null,
    var depositAmount: String? = null,
    var otherContactName: String? = null,
    var otherContactNumber: String? = null,
    var callMe: Boolean? = null,
    var isSomeoneHome: Boolean? = null,
    var isDepositRequired: Boolean? = null,
    var isBackflowRequired: Boolean? = null,
    var hasAcceptedTerms: Boolean? = null,
    var hasPassedInternalCheck: Boolean? = null,
    var fccMobileConsentAgreement: Boolean? = null,
    var customerAddress: Address? = null,
    var customer: Customer? = null,
    var previousAccountHolder: Customer? = null,
    var additionalPhoneNumbers: List<Person.Phone>? = null,
    var previousAddresses: List<Address>? = null,
    var additionalInfo: List<AdditionalInfo>? = null
) : Parcelable {

    /**
     * Equality depends on the equals of the nested types and lists, so changing those changes this
     * result. Because every field is a var, changing one after the object is stored in a HashSet
     * or used as a HashMap key leaves it under a stale hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // The is-check also rejects null, so equals(null) returns false.
        if (other !is StartApplication) {
            return false
        }

        if (account != other.account) {
            return false
        }
        if (premise != other.premise) {
            return false
        }
        if (premiseAddress != other.premiseAddress) {
            return false
        }
        // java.util.Date compares the millisecond instant, so two dates for the same moment are
        // equal even if they are separate objects.
        if (startDate != other.startDate) {
            return false
        }
        if (serviceAgreementId != other.serviceAgreementId) {
            return false
        }
        if (connectCharges != other.connectCharges) {
            return false
        }
        if (connectFeeFlag != other.connectFeeFlag) {
            return false
        }
        if (depositAmount != other.depositAmount) {
            return false
        }
        if (otherContactName != other.otherContactName) {
            return false
        }
        if (otherContactNumber != other.otherContactNumber) {
            return false
        }
        if (callMe != other.callMe) {
            return false
        }
        if (isSomeoneHome != other.isSomeoneHome) {
            return false
        }
        if (isDepositRequired != other.isDepositRequired) {
            return false
        }
        if (isBackflowRequired != other.isBackflowRequired) {
            return false
        }
        if (hasAcceptedTerms != other.hasAcceptedTerms) {
            return false
        }
        if (hasPassedInternalCheck != other.hasPassedInternalCheck) {
            return false
        }
        if (fccMobileConsentAgreement != other.fccMobileConsentAgreement) {
            return false
        }
        if (customerAddress != other.customerAddress) {
            return false
        }
        if (customer != other.customer) {
            return false
        }
        if (previousAccountHolder != other.previousAccountHolder) {
            return false
        }
        // List equality is element by element in order, so the same phones in a different order
        // make the applications unequal.
        if (additionalPhoneNumbers != other.additionalPhoneNumbers) {
            return false
        }
        if (previousAddresses != other.previousAddresses) {
            return false
        }
        if (additionalInfo != other.additionalInfo) {
            return false
        }

        return true
    }

    /**
     * Folds the same fields that equals compares with the usual multiply-by-31 scheme, using 0 for
     * null, so objects that are equal hash alike; Int overflow just wraps around.
     */
    override fun hashCode(): Int {
        var result = account?.hashCode() ?: 0
        result = 31 * result + (premise?.hashCode() ?: 0)
        result = 31 * result + (premiseAddress?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (serviceAgreementId?.hashCode() ?: 0)
        result = 31 * result + (connectCharges?.hashCode() ?: 0)
        result = 31 * result + (connectFeeFlag?.hashCode() ?: 0)
        result = 31 * result + (depositAmount?.hashCode() ?: 0)
        result = 31 * result + (otherContactName?.hashCode() ?: 0)
        result = 31 * result + (otherContactNumber?.hashCode() ?: 0)
        result = 31 * result + (callMe?.hashCode() ?: 0)
        result = 31 * result + (isSomeoneHome?.hashCode() ?: 0)
        result = 31 * result + (isDepositRequired?.hashCode() ?: 0)
        result = 31 * result + (isBackflowRequired?.hashCode() ?: 0)
        result = 31 * result + (hasAcceptedTerms?.hashCode() ?: 0)
        result = 31 * result + (hasPassedInternalCheck?.hashCode() ?: 0)
        result = 31 * result + (fccMobileConsentAgreement?.hashCode() ?: 0)
        result = 31 * result + (customerAddress?.hashCode() ?: 0)
        result = 31 * result + (customer?.hashCode() ?: 0)
        result = 31 * result + (previousAccountHolder?.hashCode() ?: 0)
        result = 31 * result + (additionalPhoneNumbers?.hashCode() ?: 0)
        result = 31 * result + (previousAddresses?.hashCode() ?: 0)
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StartApplication(account=$account, premise=$premise, premiseAddress=$premiseAddress," +
            " startDate=$startDate, serviceAgreementId=$serviceAgreementId, connectCharges=$connectCharges," +
            " connectFeeFlag=$connectFeeFlag, depositAmount=$depositAmount, otherContactName=$otherContactName," +
            " otherContactNumber=$otherContactNumber, callMe=$callMe, isSomeoneHome=$isSomeoneHome," +
            " isDepositRequired=$isDepositRequired, isBackflowRequired=$isBackflowRequired," +
            " hasAcceptedTerms=$hasAcceptedTerms, hasPassedInternalCheck=$hasPassedInternalCheck," +
            " fccMobileConsentAgreement=$fccMobileConsentAgreement, customerAddress=$customerAddress, customer=$customer," +
            " previousAccountHolder=$previousAccountHolder, additionalPhoneNumbers=$additionalPhoneNumbers," +
            " previousAddresses=$previousAddresses, additionalInfo=$additionalInfo)"
    }

    /**
     * The order of writes is the wire layout: the reader has no field tags, so inserting, removing
     * or reordering a write without the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it back as null, so the String fields
        // need no presence flag.
        parcel.writeString(account)
        parcel.writeString(premise)
        parcel.writeString(premiseAddress)
        // writeSerializable also round-trips null, so startDate needs no presence flag either.
        parcel.writeSerializable(startDate)
        parcel.writeString(serviceAgreementId)
        parcel.writeString(connectCharges)
        parcel.writeString(connectFeeFlag)
        parcel.writeString(depositAmount)
        parcel.writeString(otherContactName)
        parcel.writeString(otherContactNumber)
        // A nullable Boolean takes a presence int and then a value int: true writes 1,1, false
        // writes 1,0, and null writes only 0, so the reader must not read a second int after a 0.
        callMe.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if ((it)) 1 else 0)
            }
        }
        isSomeoneHome.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if ((it)) 1 else 0)
            }
        }
        isDepositRequired.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if ((it)) 1 else 0)
            }
        }
        isBackflowRequired.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if ((it)) 1 else 0)
            }
        }
        hasAcceptedTerms.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if ((it)) 1 else 0)
            }
        }
        hasPassedInternalCheck.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if ((it)) 1 else 0)
            }
        }
        fccMobileConsentAgreement.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if ((it)) 1 else 0)
            }
        }
        // A nested object is written inline with no class name after its presence flag, so the
        // reader must already know the concrete type and call that type's CREATOR directly.
        customerAddress.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        customer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        previousAccountHolder.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // A list is written as the presence flag, the size, then each element inline. For example,
        // two phones write 1, 2, then the first phone's fields, then the second's. An empty list
        // writes 1, 0 and reads back as an empty list rather than null.
        additionalPhoneNumbers.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        previousAddresses.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        additionalInfo.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returns 0, so no contents are marked as special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Parcel can find it on the class when it rebuilds
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<StartApplication> {
        override fun createFromParcel(parcel: Parcel): StartApplication {
            // The statements in apply run top to bottom, so the read order is the order of the
            // assignments below, which must mirror writeToParcel.
            return StartApplication().apply {
                account = parcel.readString()
                premise = parcel.readString()
                premiseAddress = parcel.readString()
                // The cast to a nullable Date lets a written null come back as null instead of
                // failing the cast.
                startDate = parcel.readSerializable() as Date?
                serviceAgreementId = parcel.readString()
                connectCharges = parcel.readString()
                connectFeeFlag = parcel.readString()
                depositAmount = parcel.readString()
                otherContactName = parcel.readString()
                otherContactNumber = parcel.readString()
                // The first readInt is the presence flag, and the second int is read only when
                // that flag is nonzero; any nonzero value there becomes true.
                callMe = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                isSomeoneHome = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                isDepositRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                isBackflowRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                hasAcceptedTerms = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                hasPassedInternalCheck = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                fccMobileConsentAgreement = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Reads the presence flag and, if it is nonzero, the Address fields that follow
                // inline.
                customerAddress = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
                customer = if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel)
                previousAccountHolder = if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel)
                // The range 0 until parcel.readInt() is built once, so the size int is consumed
                // exactly once before the elements. For example, a flag of 1 and a size of 3 read
                // three phones, while a size of 0 gives an empty list.
                additionalPhoneNumbers = if (parcel.readInt() == 0) null else ArrayList<Person.Phone>().apply {
                    for (index in 0 until parcel.readInt()) {
                        add(Person.Phone.CREATOR.createFromParcel(parcel))
                    }
                }
                previousAddresses = if (parcel.readInt() == 0) null else ArrayList<Address>().apply {
                    for (index in 0 until parcel.readInt()) {
                        add(Address.CREATOR.createFromParcel(parcel))
                    }
                }
                additionalInfo = if (parcel.readInt() == 0) null else ArrayList<AdditionalInfo>().apply {
                    for (index in 0 until parcel.readInt()) {
                        add(AdditionalInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }

        /**
         * Returns an array filled with nulls of the requested size, for Parcel to use when it
         * reads arrays of this type.
         */
        override fun newArray(size: Int): Array<StartApplication?> {
            return arrayOfNulls(size)
        }
    }
}
