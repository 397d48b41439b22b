/*
 * Adds getObject, which takes no argument besides its Continuation, to RpcInvoker's operations.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface ObjectRpcService<T> extends RpcInvoker<T> {
    public abstract Object getObject(Continuation continuation);
}
