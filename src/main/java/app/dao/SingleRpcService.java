package app.dao;

import xb.b_2;

/**
 * Fetches one item, either with no key or by id.
 */
public interface SingleRpcService extends RpcInvoker {
    public abstract Object getSingle(b_2 continuation);

    public abstract Object getSingleById(String str, b_2 continuation);
}
