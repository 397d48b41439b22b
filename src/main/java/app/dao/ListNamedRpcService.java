package app.dao;

import java.util.List;

import xb.b_2;

/**
 * Adds list saving and name-keyed reads to the base operations.
 */
public interface ListNamedRpcService extends RpcInvoker {
    public abstract Object saveNamedList(List list, b_2 continuation);

    public abstract Object getNamed(String s, b_2 continuation);
}
