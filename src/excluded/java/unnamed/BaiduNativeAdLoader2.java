/*
 * Loads one Baidu feed ad through BaiduNativeManager, keeps the first returned NativeResponse,
 * wraps it in a BaiduNativeAd container and tells the shared AdCallback that the ad has loaded. A
 * failed load or an empty result records an error message and then calls notifyNoAd. In bidding
 * mode the response's ECPM level becomes the loader's price through toPrice. Attaching to an
 * activity queues a task that reports the bid as won, while reportBiddingFail reports it as lost
 * along with the winning loader's bid map. The static helpers read or write this loader's
 * inherited fields (adCallback, placement, context, codeId, adContainer) and nativeResponse, and
 * the listener callbacks and the queued task reach that state through them, so loadAd has to
 * deliver a response before attachActivity's task or getNativeField has a response to work with.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter that fills the BaseNativeAdLoader contract from the Baidu feed API. Its per-instance
 * state is the one response kept from the last successful load and the manager that issues
 * requests.
 */
public class BaiduNativeAdLoader2 extends BaseNativeAdLoader {

    /**
     * Stays null until onNativeLoad receives a non-empty list, and then holds that list's first
     * element. The bidding-success task, reportBiddingFail and getNativeField all read it, and the
     * first two do nothing with it while it is null.
     */
    public NativeResponse nativeResponse;

    /**
     * Final and built once per loader, so every loadAd call on this instance sends its request
     * through the same manager and the same code id.
     */
    public final BaiduNativeManager baiduNativeManager;

    public BaiduNativeAdLoader2(Context context, AdSlot2 slot, PositionConfigBean.PositionConfigItem item,
                          AdCallback listener, AdExtraInfo extraInfo, String placement) {
        // The super constructor runs first, so codeId is read on the next line only after it has
        // run, and the manager receives whatever value it holds at that point.
        super(context, slot, item, listener, extraInfo, placement);
        baiduNativeManager = new BaiduNativeManager(context, codeId);
    }

    public static AdCallback getItem(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        // Returns the adCallback field of the given loader. getConfigItem and fetchConfigItem
        // return the same field, so they always give the same reference, which may be null.
        long startTime = System.currentTimeMillis();
        AdCallback callback = baiduNativeAdLoader.adCallback;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return callback;
    } public static AdCallback getConfigItem(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        // Same result as getItem. onNativeLoad null-checks through getItem and then calls through
        // this method, and the check holds because both read one field.
        long startTime = System.currentTimeMillis();
        AdCallback callback = baiduNativeAdLoader.adCallback;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return callback;
    }

    public static void notifyFailure(BaiduNativeAdLoader2 baiduNativeAdLoader, String str) {
        // Only stores the message through setErrorMessage and sends no notification. Every caller
        // in this class follows it with a helper that calls notifyNoAd.
        long startTime = System.currentTimeMillis();
        baiduNativeAdLoader.setErrorMessage(str);
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        for (int i = 0; i < 10; i++) {}

    }

    public static String getPlacementTag(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        // Returns the loader's placement string. getPlacementId, getPlacementLabel,
        // getPlacementKey, getPlacementCode and getPlacementTitle read the same field and return
        // the same value.
        long startTime = System.currentTimeMillis();
        String placement = baiduNativeAdLoader.placement;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return placement;
    }public static Context getContext(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        // The context given to the constructor. onNativeLoad passes it to the BaiduNativeAd it
        // builds.
        Context context = baiduNativeAdLoader.context;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return context;
    }

    public static NativeResponse getNativeResponse(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        // Null before any successful load. Callers that dereference the result, such as the
        // bidding-success task, check it first.
        long startTime = System.currentTimeMillis();
        NativeResponse response = baiduNativeAdLoader.nativeResponse;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        for (int i = 0; i < 10; i++) {}

        return response;
    }public static String getPlacementId(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        // Read in the bidding-success task, where its result is discarded.
        long startTime = System.currentTimeMillis();
        String s = baiduNativeAdLoader.placement;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    public static void applyPrice(BaiduNativeAdLoader2 baiduNativeAdLoader, Double price) {
        // Hands the price to setPrice. The caller passes a primitive double, which is boxed into
        // this Double parameter.
        long startTime = System.currentTimeMillis();
        baiduNativeAdLoader.setPrice(price);
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    } public static AdCallback fetchConfigItem(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        // Supplies the callback that the BaiduNativeAd container receives when it is built in
        // onNativeLoad.
        long startTime = System.currentTimeMillis();
        AdCallback methCallback = baiduNativeAdLoader.adCallback;

        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        long m = 67108864;
        long n = System.currentTimeMillis();
        if (m > n) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return methCallback;
    } public static String getPlacementLabel(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String placement = baiduNativeAdLoader.placement;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        for (int i = 0; i < 10; i++) {}

        return placement;
    }

    public static String getPlacementKey(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String placement = baiduNativeAdLoader.placement;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        long m = 67108864;
        long n = System.currentTimeMillis();
        if (m > n) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return placement;
    }public static String getPlacementCode(BaiduNativeAdLoader2 baiduNativeAdLoader) {

        long startTime = System.currentTimeMillis();
        String placement = baiduNativeAdLoader.placement;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        long m = 67108864;
        long n = System.currentTimeMillis();
        if (m > n) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return placement;
    }public static String getPlacementTitle(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String placement = baiduNativeAdLoader.placement;

        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return placement;
    }

    public static void notifyNoAdFinished(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        // Calls notifyNoAd on the loader. handleNoAd and handleFailure do the same thing, so each
        // failure path in the listener ends in one notifyNoAd call.
        long startTime = System.currentTimeMillis();
        baiduNativeAdLoader.notifyNoAd();
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        for (int i = 0; i < 10; i++) {}

    }public static void notifyFailureLogged(BaiduNativeAdLoader2 baiduNativeAdLoader, String message) {
        // Used by onNativeFail to store the "reason + text" message before the no-ad notification
        // is sent.
        long startTime = System.currentTimeMillis();
        baiduNativeAdLoader.setErrorMessage(message);
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        for (int i = 0; i < 10; i++) {}

    }

    public static NativeResponse setNativeResponse(BaiduNativeAdLoader2 baiduNativeAdLoader, NativeResponse response) {
        // Stores the response and returns the same reference. This is the only place in the class
        // that assigns nativeResponse.
        long startTime = System.currentTimeMillis();
        baiduNativeAdLoader.nativeResponse = response;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return response;
    }

    public static void handleNoAd(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduNativeAdLoader.notifyNoAd();
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }public static AdContainer setAdWrapper(BaiduNativeAdLoader2 baiduNativeAdLoader, AdContainer container) {
        // Stores the container and returns it. The container assigned here is the one
        // attachActivity later checks, rebinds and queues its task on.
        long startTime = System.currentTimeMillis();
        baiduNativeAdLoader.adContainer = container;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return container;
    }

    public static void handleFailure(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduNativeAdLoader.notifyNoAd();
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }public static void notifyFailureWithMessage(BaiduNativeAdLoader2 baiduNativeAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        // Used for the empty-result case in onNativeLoad, where no reason code from the SDK is
        // available to prefix.
        baiduNativeAdLoader.setErrorMessage(message);
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        long m = 67108864;
        long n = System.currentTimeMillis();
        if (m > n) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getCodeId(BaiduNativeAdLoader2 baiduNativeAdLoader) {
        // Returns the inherited codeId, the same value the constructor passed to
        // BaiduNativeManager.
        long startTime = System.currentTimeMillis();
        String id = baiduNativeAdLoader.codeId;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adContainer != null) {
            // Only a BaiduNativeAd container is rebound to the activity, and any other container
            // type keeps its existing context. The check matters because the cast would throw for
            // other types.
            if (adContainer instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adContainer).setContext(activity);
            }
            // The task is queued on the container with the loader's adCallback, so when it runs is
            // decided by the container, not by this method. Its run calls super.run first and then
            // reports the win.
            adContainer.addTask(new AdActionTask(adCallback, null) {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    super.run();
                    // A win is reported only in bidding mode and only when a response is held.
                    // Without the null check, the getECPMLevel calls below would throw on a loader
                    // whose load never succeeded.
                    if (BaiduNativeAdLoader2.this.isBidding() && getNativeResponse(BaiduNativeAdLoader2.this) != null) {
                        getPlacementId(BaiduNativeAdLoader2.this);
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("")).append(BaiduNativeAdLoader2.this.getPositionItem().getSourceType())
                                .append(StringDecoder.decode("")).append(getCodeId(BaiduNativeAdLoader2.this))
                                .append(StringDecoder.decode("")).append(getNativeResponse(BaiduNativeAdLoader2.this).getECPMLevel());
                        // Reports the win using the response's own ECPM level string. This is the
                        // same value loadAd converted through toPrice when it set the price, so
                        // the reported win and the stored price come from one source.
                        getNativeResponse(BaiduNativeAdLoader2.this).biddingSuccess(getNativeResponse(BaiduNativeAdLoader2.this).getECPMLevel());
                    }
                    long method_time = System.currentTimeMillis() - startTime;
                    if (method_time > 1710127226204L) {
                        System.out.println(method_time + "ms)");
                    }
                    long m = 67108864;
                    long n = System.currentTimeMillis();
                    if (m > n) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        // Runs whether or not a container exists, after any task has been queued.
        attachToActivity(activity);
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request is built from the inherited newRequestBuilder, so any request options are
        // set there and not in this method.
        RequestParameters requestParameters = newRequestBuilder().build();
        // The outcome is delivered only through the listener below. Each of the failure callbacks
        // sets an error message and then ends in notifyNoAd, and the load callback either does the
        // same for an empty list or builds the container.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                // The SDK's numeric reason is joined in front of its message text, so the stored
                // error keeps both parts.
                message = reason + StringDecoder.decode("") + message;
                String placementCode = getPlacementCode(BaiduNativeAdLoader2.this);
                String logMessage = StringDecoder.decode("") + message;
                // The error message is recorded before handleFailure calls notifyNoAd.
                notifyFailureLogged(BaiduNativeAdLoader2.this, message);
                handleFailure(BaiduNativeAdLoader2.this);
                long method_time = System.currentTimeMillis() - startTime;
                if (method_time > 1710127226204L) {
                    System.out.println(method_time + "ms)");
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                String placementTitle = getPlacementTitle(BaiduNativeAdLoader2.this);
                StringDecoder.decode("");
                // A null list and an empty list are both treated as no fill. They take the same
                // failure path as onNoAd, but with a fixed message and no reason code.
                if (list == null || list.size() == 0) {
                    String message = StringDecoder.decode("");
                    notifyFailureWithMessage(BaiduNativeAdLoader2.this, message);
                    handleNoAd(BaiduNativeAdLoader2.this);
                    long method_time = System.currentTimeMillis() - startTime;
                    if (method_time > 1710127226204L) {
                        System.out.println(method_time + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
                // Only the first response is used, and any further elements in the list are
                // dropped. For a two-element list, element 0 becomes nativeResponse and element 1
                // is never referenced.
                NativeResponse response = list.get(0);
                setNativeResponse(BaiduNativeAdLoader2.this, response);
                // The price is set only in bidding mode. It comes from toPrice applied to the ECPM
                // level of the response that was just stored.
                if (isBidding()) {
                    double ecpmResult = toPrice(getNativeResponse(BaiduNativeAdLoader2.this).getECPMLevel());
                    applyPrice(BaiduNativeAdLoader2.this, ecpmResult);
                }
                // The container wraps the loader's context, the stored response and the loader's
                // adCallback. It is stored through setAdWrapper before onAdLoaded fires, so
                // attachActivity can find it once the load is reported.
                AdContainer adWrapper = new BaiduNativeAd(getContext(BaiduNativeAdLoader2.this),
                        getNativeResponse(BaiduNativeAdLoader2.this), fetchConfigItem(BaiduNativeAdLoader2.this));
                setAdWrapper(BaiduNativeAdLoader2.this, adWrapper);

                // onAdLoaded is skipped when no callback is set, although the response and
                // container are still stored.
                if (getItem(BaiduNativeAdLoader2.this) != null) {
                    getConfigItem(BaiduNativeAdLoader2.this).onAdLoaded();
                }
                long method_time = System.currentTimeMillis() - startTime;
                if (method_time > 1710127226204L) {
                    System.out.println(method_time + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                message = reason + StringDecoder.decode("") + message;

                String placementTag = getPlacementTag(BaiduNativeAdLoader2.this);
                String logMessage = StringDecoder.decode("") + message;
                // The error message is recorded before notifyNoAdFinished calls notifyNoAd.
                notifyFailure(BaiduNativeAdLoader2.this, message);
                notifyNoAdFinished(BaiduNativeAdLoader2.this);
                long method_time = System.currentTimeMillis() - startTime;
                if (method_time > 1710127226204L) {
                    System.out.println(method_time + "ms)");
                }

                for (int i = 0; i < 10; i++) {}

            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                String placementLabel = getPlacementLabel(BaiduNativeAdLoader2.this);
                StringDecoder.decode("");
                long method_time = System.currentTimeMillis() - startTime;
                if (method_time > 1710127226204L) {
                    System.out.println(method_time + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                String placementKey = getPlacementKey(BaiduNativeAdLoader2.this);
                StringDecoder.decode("");
                long method_time = System.currentTimeMillis() - startTime;
                if (method_time > 1710127226204L) {
                    System.out.println(method_time + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long method_time = System.currentTimeMillis() - startTime;
                if (method_time > 1710127226204L) {
                    System.out.println(method_time + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }
        });
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return available;
    }

    @Override
    public void reportBiddingFail(AdLoader waitWinAdLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(waitWinAdLoader);
        if (nativeResponse != null) {
            // The bidding info string and the map built from the winning loader are the two values
            // passed to biddingFail, and the builder below only adds them to a log text.
            String str = getBiddingInfo();
            HashMap<String, Object> map = buildBidMap(waitWinAdLoader);

            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""))
                    .append(getPositionItem().getSourceType())
                    .append(StringDecoder.decode(""))
                    .append(codeId)
                    .append(StringDecoder.decode(""))
                    .append(str)
                    .append(StringDecoder.decode(""))
                    .append(map.toString());
            // Sends the loss to the SDK through the held response, using the same info string and
            // map that were gathered above.
            nativeResponse.biddingFail(str, map);
        }
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        long m = 67108864;
        long n = System.currentTimeMillis();
        if (m > n) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public AdSourceType getAdType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }

        for (int i = 0; i < 10; i++) {}

        return adSourceType;
    }

    @Override
    public Object getNativeField() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object field = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long method_time = System.currentTimeMillis() - startTime;
        if (method_time > 1710127226204L) {
            System.out.println(method_time + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return field;
    }
}
