/*
 * Models a customer account that Android can pass between components as a Parcelable, and derives
 * yes/no checks from its flags, characteristics, bill fields and balance. The private Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Strings and lists
 * come first in declaration order, characteristics are stored as a count followed by each entry,
 * and the nullable commercial value is stored as a presence int followed by a value int. Most
 * derived properties go through hasCharacteristic, which needs a matching type code and value
 * pair, or hasFlag, which needs an exact name in flags.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Account(
    val id: String,
    val accountClass: String,
    val billCycle: String,
    val billRouteType: String,
    val billingZipCode: String,
    val billAddressSourceFlag: String,
    val currentBalance: Double,
    val totalBalance: Double,
    val pastDueAmount: Double,
    val recurringChargeAmount: Double,
    val pastDueAfter: Date?,
    val nextBillDate: Date?,
    val landlordId: String,
    val flags: List<String>,
    val characteristics: List<Characteristic>,
    val bills: List<String>,
    val messages: List<String>,
    val payments: List<String>,
    val mailingPremise: String,
    val premises: List<String>,
    val pmPremises: List<String>,
    val serviceAgreements: List<String>,
    val bankAccounts: List<String>,
    val person: String,
    val commercial: Boolean?
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field, so inserting or reordering a field on one side without
     * the other misreads every later value. The !! on reads of non-null properties holds only
     * because the writer always stores a non-null string or list for them.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        accountClass = parcel.readString()!!,
        billCycle = parcel.readString()!!,
        billRouteType = parcel.readString()!!,
        billingZipCode = parcel.readString()!!,
        billAddressSourceFlag = parcel.readString()!!,
        currentBalance = parcel.readDouble(),
        totalBalance = parcel.readDouble(),
        pastDueAmount = parcel.readDouble(),
        recurringChargeAmount = parcel.readDouble(),
        pastDueAfter = parcel.readSerializable() as Date?,
        nextBillDate = parcel.readSerializable() as Date?,
        landlordId = parcel.readString()!!,
        flags = parcel.createStringArrayList()!!,
        characteristics = mutableListOf<Characteristic>().apply {
            // The count is read once, before the loop, so it must sit directly ahead of the
            // entries, as writeToParcel arranges.
            for (i in 0 until parcel.readInt()) {
                add(Characteristic.CREATOR.createFromParcel(parcel))
            }
        },
        bills = parcel.createStringArrayList()!!,
        messages = parcel.createStringArrayList()!!,
        payments = parcel.createStringArrayList()!!,
        mailingPremise = parcel.readString()!!,
        premises = parcel.createStringArrayList()!!,
        pmPremises = parcel.createStringArrayList()!!,
        serviceAgreements = parcel.createStringArrayList()!!,
        bankAccounts = parcel.createStringArrayList()!!,
        person = parcel.readString()!!,
        commercial = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    )

    /**
     * True only when a single characteristic matches both typeCode and value; a type code that
     * appears only with a different value gives false.
     */
    private fun hasCharacteristic(typeCode: String, value: String): Boolean {
        if (characteristics.isEmpty()) return false
        return characteristics.any { it.typeCode == typeCode && it.value == value }
    }

    private fun hasFlag(flagName: String): Boolean {
        return flags.contains(flagName)
    }

    /**
     * The PRPYSEV type code is also checked by hasSonp, but with a different value, so the two are
     * separate conditions.
     */
    val isSeverallyLiable get() = hasCharacteristic("PRPYSEV", "SEVERALL")

    /** Current balance with its sign flipped; zero is returned as is. */
    val absoluteBalance get() = when (currentBalance) {
        0.0 -> currentBalance
        else -> -currentBalance
    }

    val isAutoPay get() = hasFlag("autoPay")
    val isCashOnly get() = hasFlag("cashOnly")
    /**
     * Decided by accountClass alone; the nullable commercial property plays no part in it.
     */
    val isCommercialAccount get() = accountClass == "COM"
    val isBillCycleMd99 get() = billCycle == "MD99"
    val hasAvgBill get() = hasCharacteristic("AVGBILL", "YES")
    /**
     * True for every accountClass other than "RES", including "COM".
     */
    val isNotResidential get() = !isResidential
    val isPaperless get() = billRouteType == BillRoute.Paperless.label
    val hasPastDue get() = pastDueAmount > 0.0
    val isCashOnlyOrSeverall get() = isCashOnly || isSeverallyLiable
    val isPrepaid get() = billCycle == "PRPY"
    val isResidential get() = accountClass == "RES"
    val hasRoundUp get() = hasCharacteristic("ROUND UP", "YES")
    val hasActiveCollections get() = hasFlag("activeCollections")
    val hasSelectPay get() = hasFlag("selectPay")
    /**
     * absoluteBalance is the negated balance, so this needs currentBalance >= 0 plus the SONP
     * characteristic. For example, a currentBalance of 5.0 gives an absoluteBalance of -5.0, which
     * passes.
     */
    val isCreditWithSonp get() = isBalanceNotPositive && hasSonp
    val hasSonp get() = hasCharacteristic("PRPYSEV", "SONP")
    val isBalanceNotPositive get() = absoluteBalance <= 0.0
    /**
     * A negative currentBalance of -8.0 gives an absoluteBalance of 8.0, which passes. A positive
     * currentBalance of 3.0 gives -3.0, which also passes.
     */
    val isPrepaidLowBalance get() = isPrepaid && isBalanceAtMost10
    val hasTouCustomer get() = hasCharacteristic("TOUCUST", "YES")
    /**
     * Both ends are excluded: a currentBalance of -20.0 passes, while -10.0 or -25.0 fails.
     */
    val isPrepaidMidBalance get() = isPrepaid && isBalanceBetween10And25
    val hasActiveSeverance get() = hasFlag("activeSeverance")
    val isCreditWithSeverall get() = isBalanceNotPositive && isSeverallyLiable

    private val isBalanceAtMost10
        get() = absoluteBalance <= 10.0 || false

    private val isBalanceBetween10And25
        get() = absoluteBalance > 10.0 && absoluteBalance < 25.0 || false

    /**
     * The write order here is the contract the Parcel constructor reads back, so the two must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(accountClass)
        dest.writeString(billCycle)
        dest.writeString(billRouteType)
        dest.writeString(billingZipCode)
        dest.writeString(billAddressSourceFlag)
        dest.writeDouble(currentBalance)
        dest.writeDouble(totalBalance)
        dest.writeDouble(pastDueAmount)
        dest.writeDouble(recurringChargeAmount)
        dest.writeSerializable(pastDueAfter)
        dest.writeSerializable(nextBillDate)
        dest.writeString(landlordId)
        // this.flags is needed because the Int parameter named flags shadows the list property.
        dest.writeStringList(this.flags)
        dest.writeInt(characteristics.size)
        // Each characteristic writes itself inline after the count, receiving the same Int flags
        // passed in.
        characteristics.forEach { it.writeToParcel(dest, flags) }
        dest.writeStringList(bills)
        dest.writeStringList(messages)
        dest.writeStringList(payments)
        dest.writeString(mailingPremise)
        dest.writeStringList(premises)
        dest.writeStringList(pmPremises)
        dest.writeStringList(serviceAgreements)
        dest.writeStringList(bankAccounts)
        dest.writeString(person)
        // Null is written as a single 0. A present value is written as 1, followed by 1 or 0 for
        // true or false.
        if (commercial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (commercial) 1 else 0))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Account(id=$id, accountClass=$accountClass, billCycle=$billCycle, billRouteType=$billRouteType, " +
                "billingZipCode=$billingZipCode, billAddressSourceFlag=$billAddressSourceFlag, " +
                "currentBalance=$currentBalance, totalBalance=$totalBalance, pastDueAmount=$pastDueAmount, " +
                "recurringChargeAmount=$recurringChargeAmount, " +
                "pastDueAfter=$pastDueAfter, nextBillDate=$nextBillDate, landlordId=$landlordId, " +
                "flags=$flags, characteristics=$characteristics, bills=$bills, messages=$messages, " +
                "payments=$payments, mailingPremise=$mailingPremise, premises=$premises, pmPremises=$pmPremises, " +
                "serviceAgreements=$serviceAgreements, bankAccounts=$bankAccounts, person=$person, commercial=$commercial)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(source: Parcel): Account {
                return Account(source)
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * isPaperless compares billRouteType against a label here, so the match depends on the exact
     * label text, including its spaces and case.
     */
    enum class BillRoute(val label: String) {
        AlternateAddress("Alternate Address"),
        Paperless("Paperless"),
        ServiceAddress("Service Address")
    }
}
