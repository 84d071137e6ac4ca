package com.xm.ark.adcore.core;

import org.json.JSONObject;

/**
 * 接入方提供的请求头处理器（{@link SceneAdParams#getRequestHeaderHandler()}）。
 */
public interface RequestHeaderHandler {

    /** 接入方加到请求里的公共参数。 */
    JSONObject getRequestHeader();
}
