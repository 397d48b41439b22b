package app.dao;

import xb.b_2;

/**
 * Looks up an option by a string key.
 */
public interface OptionRpcService extends RpcInvoker {
    public abstract Object getOption(String str, b_2 continuation);
}
