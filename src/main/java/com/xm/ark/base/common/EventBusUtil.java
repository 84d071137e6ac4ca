/*
 * Thin wrapper over the default EventBus instance for registering subscribers, posting code-only
 * MessageEvent objects, and unregistering them.
 */
package com.xm.ark.base.common;

import android.os.Build;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }
    }

    /**
     * Reaches only subscribers registered on the default bus.
     */
    public static void setEvent(int what) {
        EventBus.getDefault().post(new MessageEvent(what));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");

        }
    }


    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
        for (int i = 0; i < 10; i++) {

        }
    }

}
