package com.xm.ark.adcore.core;

/**
 * 转发回调的监听，可取回被转发的那个原始监听。
 */
public interface IAdListenerProxy extends IAdListener2 {
    IAdListener getSourceListener();
}
