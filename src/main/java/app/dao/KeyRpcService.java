package app.dao;

import xb.b_2;

/**
 * Looks up an item by a string key.
 */
public interface KeyRpcService extends RpcInvoker {
    public abstract Object getByKey(String str, b_2 continuation);
}
