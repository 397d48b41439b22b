/*
 * Adds filterList, which takes a list of strings, to the insert, update and delete inherited from
 * RpcInvoker.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListFilterRpcService<T> extends RpcInvoker<T> {
    public abstract Object filterList(List<String> list, Continuation continuation);
}
