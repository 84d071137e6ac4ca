package com.xm.ark.support.commonsdk.aliapi;

/**
 * Receives the answer of an Alipay request to the SDK's server.
 */
public interface Consumer<T> {

    void consume(T t);
}
