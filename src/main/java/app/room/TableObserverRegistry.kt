/*
 * Keeps the database and a set of observers that are compared by identity rather than by equals.
 */
package app.room

import androidx.room.RoomDatabase
import java.util.Collections
import java.util.IdentityHashMap

class TableObserverRegistry(private val database: RoomDatabase) {
    private val registeredObservers: MutableSet<Any> =
        Collections.newSetFromMap(IdentityHashMap())
}
