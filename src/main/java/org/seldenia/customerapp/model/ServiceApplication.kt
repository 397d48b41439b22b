/*
 * Holds a service application with optional nested stop and start applications and passes it
 * between components as a Parcelable. Every constructor parameter has a default, so an empty
 * instance can be built and its var fields filled in later. writeToParcel stores the boolean as an
 * int and writes a 0 or 1 marker before each nested application. createFromParcel reads those
 * markers in the same order to decide whether to rebuild each nested object.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

class ServiceApplication(
    val id: String = "",
    var person: String = "",
    val referenceId: String = "",
    var emailAddress: String = "",
    var username: String = "",
    val submittedBy: String = "KUB-PortalRequest",
    val approved: Boolean = false,
    val workflowStatus: String = "",
    var stopApplication: StopApplication? = null, var startApplication: StartApplication? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(person)
        dest.writeString(referenceId)
        dest.writeString(emailAddress)
        dest.writeString(username)
        dest.writeString(submittedBy)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (approved) 1 else 0)
        dest.writeString(workflowStatus)
        // The marker tells the reader whether nested data follows. Without it, the reader could
        // not tell a null application from a present one.
        if (stopApplication == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stopApplication!!.writeToParcel(dest, flags)
        }
        if (startApplication == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            startApplication!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ServiceApplication> {
        override fun createFromParcel(parcel: Parcel): ServiceApplication {
            // Each string read has a non-null assertion, which throws if the parcel holds null at
            // that position.
            return ServiceApplication(
                id = parcel.readString()!!,
                person = parcel.readString()!!,
                referenceId = parcel.readString()!!,
                emailAddress = parcel.readString()!!,
                username = parcel.readString()!!,
                submittedBy = parcel.readString()!!,
                approved = parcel.readInt() != 0,
                workflowStatus = parcel.readString()!!,
                stopApplication = if (parcel.readInt() != 0) {
                    StopApplication.createFromParcel(parcel)
                } else {
                    null
                },
                startApplication = if (parcel.readInt() != 0) {
                    StartApplication.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<ServiceApplication?> {
            return arrayOfNulls(size)
        }
    }
}
