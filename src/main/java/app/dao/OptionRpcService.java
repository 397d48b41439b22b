/*
 * Adds getOption, which takes a single string, to RpcInvoker's insert, update and delete.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface OptionRpcService<T> extends RpcInvoker<T> {
    public abstract Object getOption(String str, Continuation continuation);
}
