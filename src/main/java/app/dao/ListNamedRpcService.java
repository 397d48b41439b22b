package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Adds list saving and name-keyed reads to the base operations.
 */
public interface ListNamedRpcService<T> extends RpcInvoker<T> {
    public abstract Object saveNamedList(List<String> list, Continuation continuation);

    public abstract Object getNamed(String s, Continuation continuation);
}
