package com.xm.ark.base.services.function.common;

/**
 * Success of an SDK function's call, with its result.
 */
public interface CallBackListener<T> {

    void onSuccess(T t);
}
