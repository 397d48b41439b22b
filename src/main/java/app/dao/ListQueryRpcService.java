package app.dao;

import java.util.List;

import xb.b_2;

/**
 * Runs a query whose input is a list.
 */
public interface ListQueryRpcService extends RpcInvoker {
    public abstract Object queryList(List list, b_2 continuation);
}
