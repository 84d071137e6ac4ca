/*
 * Builds and sends the app's ad-related network requests through Volley. Each public request
 * method first gets a URL from signParams, which joins a brand key, this class's request tag and a
 * path. It then hands that URL and the caller's listeners to a POST request builder and sends it.
 * fetchAdConfig and requestAd post an empty JSON object, postAdRequest posts one counter value
 * from AlgStrategyManager, and requestPositionConfig posts a protobuf message built from a
 * ProfileRecord plus local cache and version state. Results and failures reach the caller only
 * through the listeners passed in.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class AdConfigRequester extends BaseRequest {

    public static final String defaultText = StringDecoder.decode("");

    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * Joins DeviceParamsUtils.resolveBrandKey(), then getRequestTag(), then str with
     * concatWithSeparator, in that order. Every URL built in this class goes through here, so
     * changing the order or the tag changes every endpoint the class calls.
     */
    public String signParams(String str) {
        long startTime = System.currentTimeMillis();
        try {
            return DeviceParamsUtils.concatWithSeparator(DeviceParamsUtils.resolveBrandKey(), getRequestTag(), str);
        } finally {
            long l = System.currentTimeMillis() - startTime;

            if (l > 1710127229219L) {
                System.out.println(l+"");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Overrides the BaseRequest tag. signParams places this value between the brand key and the
     * path, so it becomes the middle segment of each URL.
     */
    @Override
    public String getRequestTag() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode("");
        } finally {
            long l = System.currentTimeMillis() - startTime;

            if (l > 1710127229219L) {
                System.out.println(l+"");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
    public void fetchAdConfig(final Response.Listener<JSONObject> listener,
                              final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            // The session's login state is read on every call, so the URL follows the current
            // session rather than a value fixed when the requester was constructed.
            String url = AppBootstrap.getUserSession().isLoggedIn()? signParams(StringDecoder.decode("")) :
                    signParams(StringDecoder.decode(""));
            // Sent as an empty JSON object, so the endpoint gets no body fields from this method.
            JSONObject params = new JSONObject();

            // The retry policy starts with a 30000 ms timeout and allows 3 retries. On each retry
            // Volley adds the current timeout times the 1.0 multiplier, so the attempts wait
            // 30000, 60000, 120000 and 240000 ms, four tries in all before errorListener is
            // called.
            EncryptedJsonApi.newBuilder(AppBootstrap.getApplicationOrUtils())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                    .build()
                    .send();
        } finally {
            long l = System.currentTimeMillis() - startTime;

            if (l > 1710127229220L) {
                System.out.println(l+"");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }


        /**
         * Sends the same empty-body POST as fetchAdConfig. Exceptions thrown while building or
         * sending are not caught here, so they reach the caller instead of errorListener.
         */
        public void requestAd(final Response.Listener<JSONObject> listener,
                           final Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            try {
                String url = AppBootstrap.getUserSession().isLoggedIn() ? signParams(StringDecoder.decode("")) :
                        signParams(StringDecoder.decode(""));
                final JSONObject params = new JSONObject();
                EncryptedJsonApi.newBuilder(AppBootstrap.getApplicationOrUtils())
                        .setUrl(url)
                        .setParams(params)
                        .setListener(listener)
                        .setErrorListener(errorListener)
                        .setMethod(Request.Method.POST)
                        .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                        .build()
                        .send();
            } finally {
                long l = System.currentTimeMillis() - startTime;

                if (l > 1710127229220L) {
                    System.out.println(l+"");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }

        /**
         * Unlike the other two JSON requests, this method reports setup failures through
         * errorListener, so errorListener must not be null.
         */
        public void postAdRequest( final Response.Listener<JSONObject> listener,
                                  final Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            try {
                String url = AppBootstrap.getUserSession().isLoggedIn() ? signParams(StringDecoder.decode("")) :
                        signParams(StringDecoder.decode(""));
                final JSONObject params = new JSONObject();
                try {
                    // The counter value from AlgStrategyManager is the only body field.
                    params.put(StringDecoder.decode(""), AlgStrategyManager.getValue().getCount());

                    EncryptedJsonApi.newBuilder(AppBootstrap.getApplicationOrUtils())
                            .setUrl(url)
                            .setParams(params)
                            .setListener(listener)
                            .setErrorListener(errorListener)
                            .setMethod(Request.Method.POST)
                            .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                            .build()
                            .send();
                } catch (Exception e) {
                    // Any exception from put, build or send is wrapped in a VolleyError and
                    // delivered at once on the calling thread, not later from the network queue.
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            } finally {
                long l = System.currentTimeMillis() - startTime;

                if (l > 1710127229220L) {
                    System.out.println(l+"");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }


    /**
     * 请求广告位配置信息
     *
     * @param response      广告位请求参数
     * @param listener      应用响应 Response 监听器
     * @param errorListener 处理错误的响应体
     */
    public void requestPositionConfig(final ProfileRecord response,
                                      final Response.Listener<PositionConfigBean> listener,
                                      final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            final String url = AppBootstrap.getUserSession().isLoggedIn() ? signParams(StringDecoder.decode("")) :
                    signParams(StringDecoder.decode(""));
            // realtimeBid is always set to true, operationCount is narrowed with an int cast, and
            // each string field passes through StringConverter before it is set.
            final AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest
                    .newBuilder()
                    .setPosition(StringConverter.convert(response.getTitle()))
                    .setSessionId(StringConverter.convert(response.getLabel()))
                    .setRealtimeBid(true)
                    .setNetworkType(StringConverter.convert(NetworkInfoHelper.getNetworkInfo(AppBootstrap.getApplicationOrUtils())))
                    .setOperationCount((int) AlgStrategyManager.getValue().getCount())
                    .setRealTimeBidType(response.getLevel());

            // The previous strategy id is set only when the cache has recorded this title as a
            // shown position; otherwise the field keeps its protobuf default.
            if (AdConfigCache.containsShownPosition(response.getTitle())) {
                builder.setPreStgId(StringConverter.convert(AdConfigCache.getPreStgId(response.getTitle())));
            } else {
                String request = StringDecoder.decode("") + response.getTitle();
                String position = StringDecoder.decode("") + response.getTitle() + StringDecoder.decode("");
            }

            // Bid support needs version info that loaded and a versionCode of at least 220. For
            // example, 219 leaves the flag unset, 220 sets it, and a null result also leaves it
            // unset.
            AdVersionLoader.VersionInfo versionInfo = AdVersionLoader.loadVersionInfo(StringDecoder.decode(""));
            if (versionInfo != null && versionInfo.versionCode >= 220) {
                builder.setBidSupport(true);
            }

            // A count of 0 or below leaves stgType at its protobuf default.
            if (response.getCount() > 0) {
                builder.setStgType(response.getCount());
            }

            // The null check is needed because protobuf Java setters throw NullPointerException
            // when given null.
            if (response.getScore() != null) {
                builder.setCachePrice(response.getScore());
            }

            // putAllMaxBidEcpmMap merges these entries into the message's map, and the same null
            // rule applies.
            if (response.getTags() != null) {
                builder.putAllMaxBidEcpmMap(response.getTags());
            }
            // The default AdConfigResp instance serves as the prototype for parsing the reply.
            // Unlike the JSON methods, no retry policy is set here, so the builder's own default
            // applies.
            ProtoRequestFactory.newBuilder(AppBootstrap.getApplicationOrUtils(), AdConfigProto.AdConfigResp.getDefaultInstance())
                    .setRequest(builder.build())
                    .setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setListener(resp -> {
                        long startTime1 = System.currentTimeMillis();
                        try {
                            // A null listener is tolerated and skips ResponseConverter entirely.
                            // errorListener is passed to the builder unchanged.
                            if (listener != null) {
                                listener.onResponse(ResponseConverter.convert(resp));
                            }
                        } finally {
                            long l = System.currentTimeMillis() - startTime1;

                            if (l > 1710127229220L) {
                                System.out.println(l+"");
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }
                    })
                    .setErrorListener(errorListener)
                    .build()
                    .send();

        } finally {
            long l = System.currentTimeMillis() - startTime;

            if (l > 1710127229220L) {
                System.out.println(l+"");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
