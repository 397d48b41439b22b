package app.dao;

import java.util.List;

import xb.b_2;

/**
 * Adds whole-list saving to the base operations.
 */
public interface ListRpcService extends RpcInvoker {
    public abstract Object saveList(List list, b_2 continuation);
}
