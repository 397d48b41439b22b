package app.dao;

import xb.b_2;

/**
 * Lookup keyed by a text value.
 */
public interface TextRpcService extends RpcInvoker {
    public abstract Object getByText(String str, b_2 continuation);
}
