/*
 * Page identifiers for event tracking. Each is decoded once by StringDecoder.skip when the class
 * is initialised.
 */
package com.xm.ark.support.functions.utils;

import com.calvevan.app.StringDecoder;

public class StatisticsConstant {
    /**
     * 大转盘页面埋点
     */
    public static final String WheelFragment_Activity = StringDecoder.skip("HA==");
    /**
     * 成语答题（答题）页面埋点
     */
    public static final String IdiomAnswerFragment_Activity = StringDecoder.skip("Hw==");
    /**
     * 福利签到埋点
     */
    public static final String SdkSignFuliActivity_Activity = StringDecoder.skip("GA==");
}
