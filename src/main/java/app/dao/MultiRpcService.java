package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Reads one row by its key, or the rows of a list of keys.
 */
public interface MultiRpcService<T> extends RpcInvoker<T> {
    public abstract Object getById(String str, Continuation continuation);

    public abstract Object getByIds(List<String> list, Continuation continuation);
}
