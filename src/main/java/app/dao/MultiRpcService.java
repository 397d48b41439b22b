package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Reads by a string key and saves a list.
 */
public interface MultiRpcService<T> extends RpcInvoker<T> {
    public abstract Object getMultiple(String str, Continuation continuation);

    public abstract Object saveMultiple(List<String> list, Continuation continuation);
}
