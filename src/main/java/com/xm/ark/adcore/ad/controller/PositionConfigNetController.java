/*
 * Sends the ad position configuration requests to the third host. Three methods post a JSON body
 * through SecurityNetRequest with a 30-second timeout and three retries; the body is either empty
 * or carries the operation count. requestAdConfig instead builds an AdConfigRequest protobuf from
 * a StrategyChecker, cached strategy ids and the registered ad source version. It then turns the
 * AdConfigResp into a PositionConfigBean with ResponseConverter. Each method chooses between two
 * function names using AdCoreConfig's group-package support flag.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

import unnamed.AdOperationStats;

public class PositionConfigNetController extends BaseNetController {

    private static final String FUN_NAME = StringDecoder.skip("");

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return FUN_NAME;
    }

    @Override
    protected String getNewUrl(String funName) {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The URL is built from host three, FUN_NAME and the given function name, in the same way
        // as the other configuration controllers.
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), funName);
    }

    public void requestSecureConfig(final Response.Listener<JSONObject> successListener, Response
        .ErrorListener errorListener) {

        // The function name is chosen on every call from the current group-package flag, so a
        // change to that flag takes effect on the next request.
        String function = AdCoreConfig.getConfig().isSupportGroupPackages() ? getNewUrl(StringDecoder
            .skip
                ("")) : getNewUrl
            (StringDecoder.skip(""));

        // The body is an empty JSON object; this request sends no parameters of its own.
        JSONObject jsonObject = new JSONObject();

        SecurityNetRequest securityNetRequest = SecurityNetRequest.requestBuilder(AdCoreConfig
            .getContext())
            .Url(function)
            .Json(jsonObject)
            .Success(successListener)
            .Fail(errorListener)
            .Method(Request.Method.POST)
            .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, DefaultRetryPolicy
                .DEFAULT_BACKOFF_MULT))
            .build();
        securityNetRequest.request();
        long i =
                1024 * 64 * 1024;
        if (i > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    //广告位配置
    public void requestAdConfig(StrategyChecker strategyChecker,
                                final Response.Listener<PositionConfigBean> successListener, final Response
                                    .ErrorListener errorListener) {
        boolean supportGroupPackages = AdCoreConfig.getConfig().isSupportGroupPackages();
        String url = supportGroupPackages ? getNewUrl(StringDecoder.skip("")) : getNewUrl(StringDecoder
            .skip(""));

        // toNonNullString is needed because protobuf setters reject null strings. Realtime bidding
        // is always set to true, and the long operation count is narrowed to int.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
            .setPosition(ProtobufUtils.toNonNullString(strategyChecker.getPositionId()))
            .setSessionId(ProtobufUtils.toNonNullString(strategyChecker.getSessionId()))
            .setRealtimeBid(true)
            .setNetworkType(ProtobufUtils.toNonNullString(Machine.buildNetworkState(AdCoreConfig
                .getContext())))
            .setOperationCount((int) AdOperationStats.getInstance().getOperationCount())
            .setRealTimeBidType(strategyChecker.getBidStrategy());
        // A previous strategy id for this position is sent only when AdConfigCache already holds
        // one for it.
        if (AdConfigCache.hasPreStgId(strategyChecker.getPositionId())) {
            builder.setPreStgId(ProtobufUtils.toNonNullString(AdConfigCache
                .getPreStgId(strategyChecker
                    .getPositionId())));
        } else {
            String noPreStgInfo = StringDecoder
                .skip(
                "")
                + strategyChecker.getPositionId();
            String noPreStgDetail = StringDecoder
                .skip("")
                + strategyChecker.getPositionId() + StringDecoder.skip(
                "");
        }
        // Bid support is set only when the named ad source is registered with version code 220 or
        // higher. For example, 219 leaves the field unset and 220 sets it to true.
        AdSourceRegistry.SourceInfo sourceInfo = AdSourceRegistry
            .getSourceInfo(StringDecoder
                .skip(""));
        if (sourceInfo != null
            && sourceInfo.versionCode >= 220) {
            builder.setBidSupport(true);
        }
        // A strategy type of zero or below is left out, so the request keeps the protobuf default.
        if (strategyChecker.getStgType() > 0) {
            builder.setStgType(strategyChecker.getStgType());
        }

        // The cache price and the max-bid map are added only when present; putAll merges every
        // entry of the map into the request.
        if (strategyChecker.getCachePrice() != null) {
            builder.setCachePrice(strategyChecker.getCachePrice());
        }
        if (strategyChecker.getMaxBidEcpmMap() != null) {
            builder.putAllMaxBidEcpmMap(strategyChecker.getMaxBidEcpmMap());
        }
        // No retry policy is set on this protobuf request, unlike the three JSON requests in this
        // class.
        ProtobufNetRequest<AdConfigProto.AdConfigResp> build = ProtobufNetRequest
            .requestBuilder(AdCoreConfig.getContext(), AdConfigProto.AdConfigResp
                .getDefaultInstance())
            .RequestProtobuf(builder.build())
            .Url(url)
            .Method(Request.Method.POST)
            .Success(new Response.Listener<AdConfigProto.AdConfigResp>() {
                @Override
                public void onResponse(AdConfigProto.AdConfigResp response) {
                    // A null success listener is allowed; the converted bean is then never built.
                    if (successListener != null) {
                        successListener.onResponse(ResponseConverter.convert(response));
                    }
                    long i =
                            1024 * 64 * 1024;
                    if (i > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                }
            })
            .Fail(errorListener).build();
        build.request();
        long i5 =
                1024 * 64 * 1024;
        if (i5 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void requestConfigJson(final Response.Listener<JSONObject> successListener, Response
        .ErrorListener errorListener) {

        // Builds the same request as requestSecureConfig: an empty JSON body, the same 30-second,
        // three-retry policy, and a function name chosen by the group-package flag.
        String function = AdCoreConfig.getConfig().isSupportGroupPackages() ? getNewUrl(StringDecoder
            .skip
                ("")) : getNewUrl
            (StringDecoder.skip(""));

        JSONObject jsonObject = new JSONObject();

        SecurityNetRequest securityNetRequest = SecurityNetRequest.requestBuilder(AdCoreConfig
            .getContext())
            .Url(function)
            .Json(jsonObject)
            .Success(successListener)
            .Fail(errorListener)
            .Method(Request.Method.POST)
            .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, DefaultRetryPolicy
                .DEFAULT_BACKOFF_MULT))
            .build();

        securityNetRequest.request();
        long i4 =
                1024 * 64 * 1024;
        if (i4 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void requestWithOperationCount(final Response.Listener<JSONObject> successListener,
                                          Response
                                              .ErrorListener errorListener) {

        String function = AdCoreConfig.getConfig().isSupportGroupPackages() ? getNewUrl(StringDecoder
            .skip
                ("")) : getNewUrl
            (StringDecoder.skip(""));

        JSONObject jsonObject = new JSONObject();
        // Building the body and sending the request sit inside the try, so any exception, such as
        // one from JSONObject.put, reaches errorListener as a VolleyError instead of being thrown
        // to the caller.
        try {
            jsonObject.put(StringDecoder.skip(""),
                AdOperationStats
                    .getInstance()
                    .
                        getOperationCount());
            SecurityNetRequest securityNetRequest = SecurityNetRequest.requestBuilder(AdCoreConfig
                .getContext())
                .Url(function)
                .Json(jsonObject)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, DefaultRetryPolicy
                    .DEFAULT_BACKOFF_MULT))
                .build();
            securityNetRequest.request();
        } catch (Exception e) {
            // errorListener is called without a null check, so callers must supply one whenever
            // this path can run.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long i3 =
                1024 * 64 * 1024;
        if (i3 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
