package app.dao;

import xb.b_2;

/**
 * Base operations shared by every service below; each takes a continuation.
 */
public interface RpcInvoker {
    public abstract Object insert(Object[] items, b_2 continuation);

    public abstract Object update(Object[] items, b_2 continuation);

    public abstract Object delete(Object[] items, b_2 continuation);
}
