package com.xm.ark.adcore.core;

/**
 * 接入方提供的审核模式处理器（{@link SceneAdParams#getAuditModeHandler()}）。
 */
public interface AuditModeHandler<T> {
}
