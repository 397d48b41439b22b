/*
 * Resumable waiter: resumeWith delivers a result, and tryResume attempts resumption with a
 * continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface SuspendWaiter {
    void resumeWith(Object result);

    Object tryResume(Object result, Continuation continuation);
}
