/*
 * Holds one customer's contact, address, account and phone details, and implements Parcelable so
 * the whole object can be flattened into an Android Parcel and rebuilt. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * positionally. Each of the two object lists is stored as a count followed by that many items,
 * each written by its own writeToParcel. The helper methods derive an Address, a no-phone flag and
 * the primary phone from the stored fields.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class Person(
    val id: String,
    val type: String,
    val emailAddress: String,
    val address: String,
    val addressDetails: String?,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String,
    val lifeSupport: String,
    val accounts: List<String>,
    val phoneNumbers: List<Phone>,
    val characteristics: List<Characteristic>,
    val name: String,
    val firstName: String,
    val lastName: String,
    val userName: String
) : Parcelable {

    fun hasNoPhonePage(): Boolean {
        // The lookup relies on Characteristic's equals, so it is true only when the list holds an
        // element equal to this exact code and empty-value pair.
        return characteristics.contains(Characteristic("NOPHPAGE", ""))
    }

    fun toAddress(): Address {
        // A null addressDetails becomes an empty string. The zip keeps only the part before the
        // first hyphen, so 12345-6789 becomes 12345. split always returns at least one element, so
        // first() does not throw even when there is no hyphen.
        return Address(
            address,
            addressDetails.orEmpty(),
            city,
            state,
            zipCode.split("-").first()
        )
    }

    fun getPrimaryPhone(): Phone? {
        // If several phones are typed PRIMARY, the earliest in the list wins. An empty list or no
        // match gives null.
        return phoneNumbers.firstOrNull{ data -> data.typeCode == "PRIMARY"}
    }

    fun getPrimaryPhoneNumber(): String? {
        // A null from getPrimaryPhone carries through as a null number.
        return getPrimaryPhone()?.number
    }

    data class Phone(
        val typeCode: String,
        val number: String,
        val extension: String
    ) : Parcelable {
        /**
         * Phone is written as three strings and read back as three strings in the same order.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(typeCode)
            dest.writeString(number)
            dest.writeString(extension)
        }

        companion object CREATOR : Parcelable.Creator<Phone> {
            override fun createFromParcel(parcel: Parcel): Phone {
                // Each read is forced non-null, matching the three non-null properties that
                // writeToParcel writes.
                return Phone(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Phone?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(emailAddress)
        dest.writeString(address)
        // This is the only nullable string. writeString records the null, and createFromParcel
        // reads it back without a non-null assertion.
        dest.writeString(addressDetails)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
        dest.writeString(country)
        dest.writeString(lifeSupport)
        dest.writeStringList(accounts)
        // The count is written before the items so that createFromParcel knows how many Phone
        // records to read.
        dest.writeInt(phoneNumbers.size)
        phoneNumbers.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(characteristics.size)
        // Each Characteristic writes itself, and Characteristic.createFromParcel reads it back, so
        // both sides depend on that class's layout.
        characteristics.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(userName)
    }

    companion object CREATOR : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            val id = parcel.readString()!!
            val type = parcel.readString()!!
            // This local holds the third string written, which is emailAddress.
            val emailType = parcel.readString()!!
            val address = parcel.readString()!!
            val addressDetails = parcel.readString()
            val city = parcel.readString()!!
            val state = parcel.readString()!!
            val zipcode = parcel.readString()!!
            val country = parcel.readString()!!
            val lifeSupport = parcel.readString()!!
            // Pairs with writeStringList(accounts). The assertion holds because accounts is never
            // null when written.
            val accounts = parcel.createStringArrayList()!!

            // The same size variable is reused for the characteristic count below, after all the
            // Phone records have been read.
            var size = parcel.readInt()
            val phoneNumbers = ArrayList<Phone>(size)
            for (i in 0 until size)
                phoneNumbers.add(Phone.createFromParcel(parcel))

            size = parcel.readInt()
            val characteristic = ArrayList<Characteristic>(size)
            for (i in 0 until size)
                characteristic.add(Characteristic.createFromParcel(parcel))

            val name = parcel.readString()!!
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val userName = parcel.readString()!!

            return Person(
                id,
                type,
                emailType,
                address,
                addressDetails,
                city,
                state,
                zipcode,
                country,
                lifeSupport,
                accounts,
                phoneNumbers,
                characteristic,
                name,
                firstName,
                lastName,
                userName
            )
        }

        /**
         * Android uses this to size arrays of Person. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }
    }
}
