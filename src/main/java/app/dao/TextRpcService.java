/*
 * Adds getByText, which takes a single string, to RpcInvoker's insert, update and delete.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface TextRpcService<T> extends RpcInvoker<T> {
    public abstract Object getByText(String str, Continuation continuation);
}
