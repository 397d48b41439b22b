/*
 * Declares nothing itself, so implementers expose only RpcInvoker's insert, update and delete.
 */
package app.dao;

public interface MarkerRpcService<T> extends RpcInvoker<T> {
}
