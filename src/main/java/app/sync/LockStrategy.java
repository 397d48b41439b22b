/*
 * Lock contract: a size query, an unlock call, and awaitLock as a suspend-style acquire.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface LockStrategy {
    int getSize();

    void unlock();

    Object awaitLock(Continuation continuation);
}
