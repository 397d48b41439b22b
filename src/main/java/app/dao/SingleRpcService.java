/*
 * Adds getSingle, which takes no argument, and getSingleById, which takes one string, to
 * RpcInvoker's operations.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface SingleRpcService<T> extends RpcInvoker<T> {
    public abstract Object getSingle(Continuation continuation);

    public abstract Object getSingleById(String str, Continuation continuation);
}
