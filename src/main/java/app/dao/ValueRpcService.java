/*
 * Adds getValue, which takes no argument besides its Continuation, to RpcInvoker's operations.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface ValueRpcService<T> extends RpcInvoker<T> {
    public abstract Object getValue(Continuation continuation);
}
