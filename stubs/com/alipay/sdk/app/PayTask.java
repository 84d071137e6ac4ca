package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served): a billing
 * stand-in, so every payment answers unpaid, "cancelled by the user" (resultStatus 6001).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
