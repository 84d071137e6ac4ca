/*
 * Defines shared error constants for ad show, load, reward and configuration failures. The int
 * codes are plain literals, and each String constant is set once, at class initialization, by a
 * StringDecoder.skip call; other code reads them as static finals.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;

@Keep
public class ErrorCode {

    //错误码
    @Keep
    public static final int SCENEAD_AD_SHOW_UNKNOWN_ERROR = -500;
    @Keep
    public static final int SCENEAD_AD_SHOW_IS_HAS_SHOW = 503;      //场景广告已经被展示过
    @Keep
    public static final String SCENEAD_AD_REWARD_FAILED = StringDecoder.skip("");
    @Keep
    public static final String SCENEAD_AD_SHOW_IS_HAS_SHOW_MSG = StringDecoder.skip("");

    public static final String SCENEAD_AD_SHOW_IS_HAS_EXPIRED_MSG = StringDecoder.skip("");
    @Keep
    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG = StringDecoder.skip("");
    @Keep
    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG = StringDecoder.skip("");
    @Keep
    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG_UPLOAD = StringDecoder.skip("");
    @Keep
    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG_UPLOAD = StringDecoder.skip("");

    public static final String SCENEAD_AD_CONTAINER_ERROR = StringDecoder.skip("");
    public static final String SCENEAD_AD_DESTROY_ERROR = StringDecoder.skip("");

    public static final String SCENEAD_AD_TOKEN_EMPTY = StringDecoder.skip("");

    public static final String SCENEAD_AD_S2S_PRICE_TIMEOUT = StringDecoder.skip("");

    public static final String SCENEAD_AD_S2S_API_ERROR = StringDecoder.skip("");

    public static final String SCENEAD_AD_S2S_PARES_FAIL = StringDecoder.skip("");

    public static final String SCENEAD_AD_CONFIG_TIMEOUT = StringDecoder.skip("");

    public static final String SCENEAD_AD_CONFIG_EMPTY = StringDecoder.skip("");

    public static final String SCENEAD_AD_WTF_GROUP_ERROR = StringDecoder.skip("");

    public static final String SCENEAD_AD_CONFIG_EMPTY_ERROR = StringDecoder.skip("");

    /**
     * With 503 and 507, this is one of three positive codes here; 504 and 505 are not defined in
     * this class.
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;      //正在加载中

    @Keep
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;

}
