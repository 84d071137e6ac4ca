package com.xm.ark.adcore.core;

/**
 * 接入方提供的请求头处理器（{@link SceneAdParams#getRequestHeaderHandler()}）。
 */
public interface RequestHeaderHandler {
}
