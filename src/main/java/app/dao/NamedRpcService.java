/*
 * Adds getByName, which takes a single string, to RpcInvoker's insert, update and delete.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface NamedRpcService<T> extends RpcInvoker<T> {
    public abstract Object getByName(String s, Continuation continuation);
}
