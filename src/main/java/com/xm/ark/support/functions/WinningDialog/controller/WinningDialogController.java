/*
 * Keeps one process-wide controller that sends the winning-dialog requests through
 * WinningDialogNetController and reports their progress on the default EventBus instead of
 * returning results. Each request posts a start event before it is sent, then a success or failure
 * event from the Volley callback, so subscribers can follow each request from start to finish.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class WinningDialogController {
    private final WinningDialogNetController netController;
    private Context appContext;
    /**
     * Volatile so that the double-checked locking in getIns sees a fully built instance.
     */
    private volatile static WinningDialogController instance;

    private WinningDialogController(Context context) {
        // Keeps only the application context, so the singleton does not hold on to whatever
        // context the first caller passed.
        appContext = context.getApplicationContext();
        netController = new WinningDialogNetController(appContext);
    }

    /**
     * The context passed on any call after the first is ignored.
     */
    public static WinningDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (WinningDialogController.class) {
                if (instance == null) {
                    instance = new WinningDialogController(context);
                }
            }
        }

        return instance;
    }

    /**
     * Lets NetErrorHandler handle the failure first, then posts WheelEvent(11), closing the
     * sequence that WheelEvent(10) began.
     */
    private void onNetError(VolleyError error) {
        NetErrorHandler.handleNetError(appContext, error);
        WheelEvent event = new WheelEvent(11);
        EventBus.getDefault().post(event);
    }

    public void requestWheelCoinDouble(long coinAmount, int count, int coinToken) {
        EventBus.getDefault().post(new WheelEvent(10));
        netController.postWheelCoinDouble(coinAmount, count, coinToken, response -> {
            EventBus.getDefault().post(new WheelEvent(12));
        }, error -> onNetError(error));
    }

    public void thirdPartyDouble(String orderNo) {
        EventBus.getDefault().post(new ThirdPartyDataEvent(0));
        netController.postThirdParty(orderNo, response -> {
            EventBus.getDefault().post(new ThirdPartyDataEvent(1, null));
        }, error -> {
            // This failure path posts its event without calling NetErrorHandler, unlike the wheel
            // request.
            EventBus.getDefault().post(new ThirdPartyDataEvent(2));
        });
    }
}
