/*
 * Adds queryList, which takes a list of strings, to RpcInvoker's insert, update and delete.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListQueryRpcService<T> extends RpcInvoker<T> {
    public abstract Object queryList(List<String> list, Continuation continuation);
}
