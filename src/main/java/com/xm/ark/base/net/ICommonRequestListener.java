package com.xm.ark.base.net;

/**
 * Result of a request that hands back a parsed bean or an error message.
 */
public interface ICommonRequestListener<T> {

    void onSuccess(T t);

    void onFail(String msg);
}
