/*
 * Wraps a value so it is handed out once: consumeContent returns it on the first call and null
 * after that, while peekContent always returns it. The handled flag is parcelled after the
 * content, so a restored event stays consumed. createFromParcel must read the fields in the order
 * writeToParcel writes them.
 */
package org.seldenia.customerapp.core.viewmodel

import android.os.Parcel
import android.os.Parcelable

open class Event<out T>(private val content: T, protected var hasBeenHandled: Boolean = false): Parcelable {

    fun consumeContent(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content

    @Suppress("DEPRECATION")
    override fun describeContents(): Int = 0

    @Suppress("DEPRECATION")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(content)
        dest.writeInt(if (hasBeenHandled) 1 else 0)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<Event<*>> {
        override fun createFromParcel(source: Parcel): Event<*> {
            // readValue needs a class loader to rebuild parcelable content; the flag is read
            // second because it was written second.
            return Event(content = source.readValue(Event::class.java.classLoader), hasBeenHandled = source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Event<*>?> {
            return arrayOfNulls(size)
        }
    }
}
