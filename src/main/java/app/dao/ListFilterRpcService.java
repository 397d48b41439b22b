package app.dao;

import java.util.List;

import xb.b_2;

/**
 * Filters the given list.
 */
public interface ListFilterRpcService extends RpcInvoker {
    public abstract Object filterList(List list, b_2 continuation);
}
