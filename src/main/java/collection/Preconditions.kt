package collection

import java.util.NoSuchElementException

object Preconditions {

    /**
     * Throws an [IllegalArgumentException] with the given [message].
     */
    @JvmStatic
    fun failIllegalArgument(message: String): Unit {
        throw IllegalArgumentException(message)
    }

    /**
     * Throws an [IllegalStateException] with the given [message].
     */
    @JvmStatic
    fun failIllegalState(message: String): Unit {
        throw IllegalStateException(message)
    }

    /**
     * Throws an [IndexOutOfBoundsException] with the given [message].
     */
    @JvmStatic
    fun failIndexOutOfBounds(message: String): Unit {
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Throws a NoSuchElementException with the given message.
     */
    @JvmStatic
    fun failNoSuchElement(message: String): Unit {
        throw NoSuchElementException(message)
    }
}
