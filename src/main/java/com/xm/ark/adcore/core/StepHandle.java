package com.xm.ark.adcore.core;

/**
 * 由接入方提供的当前步骤（H5 通过 getCurrentStep 读取）。
 */
public interface StepHandle<T> {
    T get();
}
