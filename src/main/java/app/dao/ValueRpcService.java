package app.dao;

import xb.b_2;

/**
 * Fetches a value and takes no key.
 */
public interface ValueRpcService extends RpcInvoker {
    public abstract Object getValue(b_2 continuation);
}
