/*
 * Adds getByKey, which takes a single string, to RpcInvoker's insert, update and delete.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface KeyRpcService<T> extends RpcInvoker<T> {
    public abstract Object getByKey(String str, Continuation continuation);
}
