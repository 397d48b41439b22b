package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Adds reads by one key or by a list of keys to the base operations.
 */
public interface ListNamedRpcService<T> extends RpcInvoker<T> {
    public abstract Object getNamedList(List<String> list, Continuation continuation);

    public abstract Object getNamed(String s, Continuation continuation);
}
