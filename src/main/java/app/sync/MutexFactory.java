/*
 * Creates coroutine mutexes, optionally already locked, and exposes a shared NO_OWNER marker. The
 * $default variant supplies the locked argument when a caller omits it.
 */
package app.sync;

import app.sync.segments.SymbolMarker;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

public abstract class MutexFactory {
    private static final SymbolMarker noOwner = new SymbolMarker("NO_OWNER");
    private static final SymbolMarker alreadyLockedByOwner = new SymbolMarker("ALREADY_LOCKED_BY_OWNER");

    public static final Mutex createMutex(boolean locked) {
        return new MutexImpl(locked);
    }

    // Default-argument bridge: bit 0 of the mask means "locked" was omitted and defaults to false
    public static Mutex createMutex$default(boolean locked, int mask, Object marker) {
        if ((mask & 1) != 0) {
            locked = false;
        }

        // With mask 1 and locked true the mutex is still created unlocked; with mask 0 the passed
        // true is kept.
        return createMutex(locked);
    }

    public static final SymbolMarker getNoOwner() {
        return noOwner;
    }
}
