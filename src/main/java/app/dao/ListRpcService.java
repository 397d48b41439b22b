package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Adds whole-list saving to the base operations.
 */
public interface ListRpcService<T> extends RpcInvoker<T> {
    public abstract Object saveList(List<String> list, Continuation continuation);
}
