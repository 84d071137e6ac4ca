package com.xm.ark.base.common.ad;

/**
 * Hears how a third party's reward-doubling request ended: the doubled reward, or why it failed.
 */
public interface IDoubleListener {

    void onFail(String errorStr);

    void onSuccess(int reward);
}
