package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Adds reads by a list of ids to the base operations.
 */
public interface ListRpcService<T> extends RpcInvoker<T> {
    public abstract Object getByIds(List<String> list, Continuation continuation);
}
