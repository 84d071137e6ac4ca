/*
 * Starts a withdrawal for the current ad id and reports its progress on the default EventBus as
 * WithdrawEvent codes 1, 2 and 3. A single shared instance holds the application context and a
 * WithdrawNetController that performs the network call. withdraw posts code 1 before the request;
 * the Volley callbacks then post code 2 with the parsed WithdrawBean on success, or code 3 after
 * the error handler runs on failure.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WithdrawController {

    private Context context;
    private WithdrawNetController netController;

    private static volatile WithdrawController instance;

    /**
     * Both fields take the application context, so the singleton does not keep a reference to an
     * Activity passed by the first caller.
     */
    private WithdrawController(Context context) {
        this.context = context.getApplicationContext();
        this.netController = new WithdrawNetController(context.getApplicationContext());
    }

    /**
     * Double-checked lazy creation: only the first caller's context is used, and later context
     * arguments are ignored once the instance exists.
     */
    public static WithdrawController getIns(Context context) {
        if (instance == null) {
            synchronized (WithdrawNetController.class) {
                if (instance == null) {
                    instance = new WithdrawController(context);
                }
            }
        }
        return instance;
    }

    public void withdraw() {
        String adsId = AdCoreConfig.getAdsId();
        EventBus.getDefault().post(new WithdrawEvent(1));
        netController.withDraw(adsId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseJson) {
                        WithdrawBean bean = JSON.parseObject(responseJson.toString(),
                                WithdrawBean.class);

                        // The event carrying the bean is posted before the toast, and the toast
                        // appears only when the server message is non-empty.
                        EventBus.getDefault().post(new WithdrawEvent(2, bean));
                        if (!TextUtils.isEmpty(bean.getMsg())) {
                            ToastUtils.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHandler.handleNetError(context, error);
                        EventBus.getDefault().post(new WithdrawEvent(3));
                    }
                }
        );
    }
}
