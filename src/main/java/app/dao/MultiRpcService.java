package app.dao;

import java.util.List;

import xb.b_2;

/**
 * Reads by a string key and saves a list.
 */
public interface MultiRpcService extends RpcInvoker {
    public abstract Object getMultiple(String str, b_2 continuation);

    public abstract Object saveMultiple(List list, b_2 continuation);
}
