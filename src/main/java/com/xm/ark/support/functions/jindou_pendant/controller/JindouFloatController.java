package com.xm.ark.support.functions.jindou_pendant.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

/**
 * The gold-bean pendant: asks the server for the pendant's reward and hands back what it gives.
 */
public class JindouFloatController {

    private static volatile JindouFloatController instance;

    private final JindouFloatNetController netController;

    private JindouFloatController(Context context) {
        netController = new JindouFloatNetController(context);
    }

    public static JindouFloatController getInstance() {
        if (instance == null) {
            synchronized (JindouFloatController.class) {
                if (instance == null) {
                    instance = new JindouFloatController(BaseApplicationProxy.getContext());
                }
            }
        }
        return instance;
    }

    public void requestReward(ICommonRequestListener<JindouFloatConfig> listener) {
        netController.requestReward(
                response -> listener.onSuccess(JSON.parseObject(response.toString(), JindouFloatConfig.class)),
                error -> listener.onFail(error.getMessage()));
    }
}
