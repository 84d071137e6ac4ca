package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the Baidu ad SDK's {@code BaiduNativeManager} (com.baidu.mobads, not served): an express feed
 * request answers with one ready-drawn ad ({@link ExpressResponse}); an empty ad place id gets the SDK's "no ad"
 * instead. Only the members the program calls.
 */
public class BaiduNativeManager {

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onNoAd(-1, "no ad place id");
                    return;
                }
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
            }
        });
    }
}
