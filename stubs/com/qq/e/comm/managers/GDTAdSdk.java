package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

/**
 * Stands in for the GDT (Tencent Youlianghui) SDK entry point {@code GDTAdSdk}, which is not served.
 * A plain stand-in that lets the code run: start-up succeeds. Only the members the program calls.
 */
public final class GDTAdSdk {

    /** The SDK's ad manager, as far as the program uses it. */
    public static final class Manager {
        /**
         * The buyer id comes from the real SDK's state; the stand-in has none.
         */
        public String getBuyerId(Map<String, Object> extra) {
            return "";
        }
    }

    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }
}
