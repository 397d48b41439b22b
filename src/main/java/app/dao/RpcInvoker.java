/*
 * Base of every service interface here: insert, update and delete each take a T array and are
 * shaped as Kotlin suspend calls.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface RpcInvoker<T> {
    public abstract Object insert(T[] items, Continuation continuation);

    public abstract Object update(T[] items, Continuation continuation);

    public abstract Object delete(T[] items, Continuation continuation);
}
