/*
 * Fetches the global ad configuration over protobuf. requestGlobalConfig builds a Req that carries
 * the operation count and the group-package support flag. It posts the Req to a URL built from the
 * third host, this controller's function name and a second function name. The Resp is then
 * converted by ResponseConverter into a GlobalConfigBean for the caller's listener. Failures go
 * straight to the supplied error listener.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;

import unnamed.AdOperationStats;

/**
 *  全局配置相关协议
 */
public class GlobalConfigNetController extends BaseNetController {
    private static final String FUN_NAME = StringDecoder.skip("");

    public GlobalConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        for (int i = 0; i < 10; i++) {
        }
        return FUN_NAME;
    }

    @Override
    protected String getNewUrl(String funName) {
        long i =
                1024 * 64 * 1024;
        if (i > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // NetSeverUtils.getUrl builds the URL from host three, this controller's FUN_NAME and the
        // function name passed in.
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), funName);
    }

    /**
     * 请求全局配置
     *
     * @param successListener 成功
     * @param errorListener   错误
     */
    public void requestGlobalConfig(final Response.Listener<GlobalConfigBean> successListener,
        Response.ErrorListener
            errorListener) {
        final String secondFunName = StringDecoder.skip("");
        String function = getNewUrl(secondFunName);
        // The long operation count is cast to int for the protobuf field, so counts above
        // Integer.MAX_VALUE wrap to negative values.
        GlobalConfigBeanPb.Req config = GlobalConfigBeanPb.Req.newBuilder()
            .setOperationCount((int)
                AdOperationStats.getInstance()
                    .
                        getOperationCount())
            .setSupportGroupPackages(AdCoreConfig.getConfig().isSupportGroupPackages())
            .build();
        ProtobufNetRequest<GlobalConfigBeanPb.Resp> build = ProtobufNetRequest
            .requestBuilder(AdCoreConfig
                    .getContext(),
                    GlobalConfigBeanPb.Resp.getDefaultInstance()).
                RequestProtobuf(config)
            .Url(function)
            .Method
                (Request
                    .Method.POST)
                .Success(new Response.Listener<GlobalConfigBeanPb.Resp>() {
                    @Override
                    public void onResponse(GlobalConfigBeanPb.Resp response) {
                        // A null success listener is allowed; the response is then dropped without
                        // being converted.
                        if (successListener != null) {
                            successListener.onResponse(ResponseConverter.convert(response));
                        }

                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                }).
                Fail(errorListener)
                .retryPolicy(new DefaultRetryPolicy(10 * 1000, 1, DefaultRetryPolicy
                    .DEFAULT_BACKOFF_MULT))
                .build();
        // The result reaches the caller only through the listeners; this method returns nothing
        // itself.
        build.request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
