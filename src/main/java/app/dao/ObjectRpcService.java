package app.dao;

import xb.b_2;

/**
 * Fetches one object and takes no key.
 */
public interface ObjectRpcService extends RpcInvoker {
    public abstract Object getObject(b_2 continuation);
}
