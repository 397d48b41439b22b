package app.dao;

import xb.b_2;

/**
 * Name-keyed lookup on top of the base insert, update and delete operations.
 */
public interface NamedRpcService extends RpcInvoker {
    public abstract Object getByName(String s, b_2 continuation);
}
