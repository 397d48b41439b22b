/*
 * Declares no members of its own, so implementers offer only RpcInvoker's insert, update and
 * delete.
 */
package app.dao;

public interface EmptyRpcService<T> extends RpcInvoker<T> {
}
