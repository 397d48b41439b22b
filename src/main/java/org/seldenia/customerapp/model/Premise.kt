/*
 * Describes a service location: its address, coordinates, characteristics, account, lists of
 * service points, agreements and definitions, and three boolean flags. Parcelable support mirrors
 * the field order between writeToParcel and CREATOR.createFromParcel. Booleans travel as ints, the
 * characteristic list travels as a count plus items, and the nullable fields round-trip as null.
 * equals and hashCode are written out to cover every constructor property, with the floats
 * compared through compareTo. formattedAddress builds a display string, and
 * hasResidentialDefinition classifies the premise from serviceDefinitions.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only addressDetails, landLordAccount and serviceDefinitions are nullable, and each defaults to
 * null so callers may omit them. The parcel reader also leaves these three without non-null
 * assertions.
 */
data class Premise(val id: String,
                   val type: String,
                   val address: String,
                   val addressDetails: String? = null,
                   val city: String,
                   val state: String,
                   val zip: String,
                   val latitude: Float,
                   val longitude: Float,
                   val characteristics: List<Characteristic>,
                   val account: String,
                   val servicePoints: List<String>,
                   val serviceAgreements: List<String>,
                   val canStopService: Boolean,
                   val hasLodestarServiceAgreement: Boolean,
                   val condemned: Boolean,
                   val landlordId: String,
                   val landLordAccount: String? = null,
                   val serviceDefinitions: List<String>? = null
) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Premise> {
                override fun createFromParcel(parcel: Parcel): Premise {
                        // The reads follow writeToParcel step for step. Adding or reordering a
                        // field on one side without the other shifts every later read.
                        val id = parcel.readString()!!
                        val type = parcel.readString()!!
                        val address = parcel.readString()!!
                        val addressDetails = parcel.readString()
                        val city = parcel.readString()!!
                        val state = parcel.readString()!!
                        val zip = parcel.readString()!!
                        val latitude = parcel.readFloat()
                        val longitude = parcel.readFloat()

                        // The count comes first, then that many Characteristic records, each
                        // parsed by Characteristic.createFromParcel.
                        var size = parcel.readInt()
                        val characteristics = ArrayList<Characteristic>(size)
                        for (i in 0 until size)
                                characteristics.add(Characteristic.createFromParcel(parcel))

                        val account = parcel.readString()!!

                        val servicePoints = parcel.createStringArrayList()!!
                        val serviceAgreements = parcel.createStringArrayList()!!

                        // writeToParcel stores these flags as 1 or 0, so any nonzero value reads
                        // as true.
                        val canStopService = parcel.readInt() != 0
                        val hasLodestarServiceAgreement = parcel.readInt() != 0
                        val condemned = parcel.readInt() != 0
                        val landlordId = parcel.readString()!!
                        val landLordAccount = parcel.readString()
                        // createStringArrayList returns null when writeStringList was given null,
                        // so a missing serviceDefinitions list stays null instead of becoming
                        // empty.
                        val serviceDefinitions = parcel.createStringArrayList()

                        return Premise(
                            id,
                            type,
                            address,
                            addressDetails,
                            city,
                            state,
                            zip,
                            latitude,
                            longitude,
                            characteristics,
                            account,
                            servicePoints,
                            serviceAgreements,
                            canStopService,
                            hasLodestarServiceAgreement,
                            condemned,
                            landlordId,
                            landLordAccount,
                            serviceDefinitions
                        )
                }

                /**
                 * Android uses this to size arrays of Premise. Every slot starts as null.
                 */
                override fun newArray(size: Int): Array<Premise?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * A null, empty or whitespace-only addressDetails drops the middle line. Address A,
         * details B, city C, state S and zip Z give "A\nB\nC, S Z". With blank details the result
         * is "A\nC, S Z".
         */
        val formattedAddress: String
                get() = if(!addressDetails.isNullOrBlank()) "$address\n$addressDetails\n$city, $state $zip"
                else "$address\n$city, $state $zip"

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(type)
                dest.writeString(address)
                // A null value is written as a null marker, and createFromParcel reads it back
                // into the nullable addressDetails.
                dest.writeString(addressDetails)
                dest.writeString(city)
                dest.writeString(state)
                dest.writeString(zip)
                dest.writeFloat(latitude)
                dest.writeFloat(longitude)
                // Same count-then-items layout that createFromParcel expects for characteristics.
                dest.writeInt(characteristics.size)
                characteristics.forEach { it.writeToParcel(dest, flags) }
                dest.writeString(account)
                dest.writeStringList(servicePoints)
                dest.writeStringList(serviceAgreements)
                // Booleans are encoded as 1 or 0, and the reader treats nonzero as true.
                dest.writeInt(if(canStopService) 1 else 0)
                dest.writeInt(if(hasLodestarServiceAgreement) 1 else 0)
                dest.writeInt(if(condemned) 1 else 0)
                dest.writeString(landlordId)
                dest.writeString(landLordAccount)
                // The last field written, mirroring the last read in createFromParcel. A null list
                // survives the round trip.
                dest.writeStringList(serviceDefinitions)
        }

        /**
         * Compares the same properties, in the same order, that hashCode mixes in. This keeps
         * equal objects producing equal hashes.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Premise) return false

                if (id != other.id) return false
                if (type != other.type) return false
                if (address != other.address) return false
                if (addressDetails != other.addressDetails) return false
                if (city != other.city) return false
                if (state != other.state) return false
                if (zip != other.zip) return false
                // compareTo gives a total order: NaN equals NaN, and 0.0 differs from -0.0. This
                // matches Float.hashCode, whereas == on primitive floats treats both cases the
                // other way.
                if(latitude.compareTo(other.latitude) != 0) return false
                if(longitude.compareTo(other.longitude) != 0) return false
                // List equality is element by element and order-sensitive, so the same
                // characteristics in a different order are not equal.
                if (characteristics != other.characteristics) return false
                if (account != other.account) return false
                if (servicePoints != other.servicePoints) return false
                if (serviceAgreements != other.serviceAgreements) return false

                if (canStopService != other.canStopService) return false
                if (hasLodestarServiceAgreement != other.hasLodestarServiceAgreement) return false
                if (condemned != other.condemned) return false
                if (landlordId != other.landlordId) return false

                if (landLordAccount != other.landLordAccount) return false
                if (serviceDefinitions != other.serviceDefinitions) return false

                return true
        }

        override fun hashCode(): Int {
                // Each step multiplies by 31 and adds the next property's hash. Int overflow
                // simply wraps.
                var result = id.hashCode()
                result = 31 * result + type.hashCode()
                result = 31 * result + address.hashCode()
                // A null property contributes 0, so null and non-null values still hash
                // consistently with equals.
                result = 31 * result + (addressDetails?.hashCode() ?: 0)
                result = 31 * result + city.hashCode()
                result = 31 * result + state.hashCode()
                result = 31 * result + zip.hashCode()
                // Float.hashCode is based on the float's bit pattern, which stays consistent with
                // the compareTo checks in equals.
                result = 31 * result + latitude.hashCode()
                result = 31 * result + longitude.hashCode()
                result = 31 * result + characteristics.hashCode()
                result = 31 * result + account.hashCode()
                result = 31 * result + servicePoints.hashCode()
                result = 31 * result + serviceAgreements.hashCode()

                result = 31 * result + canStopService.hashCode()
                result = 31 * result + hasLodestarServiceAgreement.hashCode()
                result = 31 * result + condemned.hashCode()
                result = 31 * result + landlordId.hashCode()
                result = 31 * result + (landLordAccount?.hashCode() ?: 0)
                result = 31 * result + (serviceDefinitions?.hashCode() ?: 0)
                return result
        }

        fun hasResidentialDefinition(): Boolean {
                // With no definitions at all, the premise counts as residential.
                if (serviceDefinitions.isNullOrEmpty()) return true

                // isNullOrEmpty's contract lets serviceDefinitions smart-cast to non-null here.
                // For example, ["COM1", "Resi"] gives true and ["COM1"] gives false.
                return serviceDefinitions.any { it.startsWith("res", ignoreCase = true) }
        }
}
