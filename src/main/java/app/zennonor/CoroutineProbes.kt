/*
 * The probes do nothing: creation returns its continuation unchanged.
 */
package app.zennonor

import kotlin.coroutines.Continuation

public fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> {
    return completion
}

public fun <T> probeCoroutineSuspended(frame: Continuation<T>) {
}

public fun <T> probeCoroutineResumed(frame: Continuation<T>) {
}
