/*
 * Bridges ad preloading to a web page. preload creates or reuses a PreLoadAdWorker for each ad
 * position id, starts its load, and sends each lifecycle event back as a numeric status in a JSON
 * result. Each status goes both through the dsbridge CompletionHandler and as a URL loaded into
 * the given WebView. Workers and their loaded flags sit in two maps keyed by the same id, so
 * showPreloaded can display an ad only after preload ran and onAdLoaded fired for that id.
 * showWorker runs on the UI thread and checks the destroyed flag, and destroy tears down every
 * worker and nulls both maps.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdPreloadBridge {
    /**
     * One worker per ad position id; an entry is added the first time preload sees the id and is
     * reused by later preloads of it.
     */
    public HashMap<String, PreLoadAdWorker> workers = new HashMap<>();
    /**
     * False from the start of each preload until that worker's onAdLoaded sets it true;
     * showPreloaded shows only ids marked true.
     */
    public HashMap<String, Boolean> loadedStates = new HashMap<>();
    /**
     * Set by destroy; showWorker reads it because the show runs later on the UI thread and may
     * land after destroy.
     */
    public boolean destroyed = false;

    /**
     * Runs from the UI-thread post in showPreloaded; if destroy happened in between, the worker is
     * destroyed instead of shown.
     */
    private void showWorker(final PreLoadAdWorker worker, final JSONObject params) {
        if (this.destroyed) {
            worker.destroy();
            return;
        }
        // Two fields of the same params object given to showPreloaded are handed to the worker
        // before it shows.
        worker.setShowParams(params.optString(StringDecoder.decode("")), params.optString(StringDecoder.decode("")));
        // Shows over whatever activity is on top at this moment, not the one that was on top at
        // preload time.
        worker.show(ActivityUtils.getTopActivity());
    }

    /**
     * Destroys each non-null worker, then clears both maps and sets them to null, so the bridge is
     * finished after this call.
     */
    public void destroy() {
        this.destroyed = true;
        this.loadedStates.clear();
        this.loadedStates = null;
        HashMap<String, PreLoadAdWorker> map = this.workers;
        if (map != null) {
            Iterator<PreLoadAdWorker> it = map.values().iterator();
            while (it.hasNext()) {
                PreLoadAdWorker worker = it.next();
                if (worker != null) {
                    worker.destroy();
                }
            }
            this.workers.clear();
            this.workers = null;
        }
    }

    /**
     * Looks up the worker by the ad position id read from params and hands it to showWorker on the
     * UI thread, but only when that id has been marked loaded; otherwise the call is silently
     * ignored.
     */
    public void showPreloaded(final JSONObject params) {
        final String adPositionId = params.optString(StringDecoder.decode(""));
        final PreLoadAdWorker worker = this.workers.get(adPositionId);
        if (worker == null || !this.loadedStates.get(adPositionId).booleanValue()) {
            return;
        }
        UiHandler.post(new Runnable() {
            @Override
            public final void run() {
                AdPreloadBridge.this.showWorker(worker, params);
            }
        });
    }

    /**
     * Starts loading an ad for the position id in params. A new worker gets the scene and extra
     * fields on its SceneAdRequest and a listener that reports status codes. An existing worker
     * keeps its original listener, so its events still go to the handler, result and WebView
     * captured by the first preload for that id.
     */
    public void preload(JSONObject params, final CompletionHandler completionHandler, final WebView webView) throws JSONException {
        StringDecoder.decode("");
        final String adPositionId = params.optString(StringDecoder.decode(""));
        String scene = params.optString(StringDecoder.decode(""));
        String extra = params.optString(StringDecoder.decode(""));
        final JSONObject result = new JSONObject();
        // The result carries the position id next to the status code each callback puts in, so
        // every message says which position it is about.
        result.put(StringDecoder.decode(""), adPositionId);
        PreLoadAdWorker worker = this.workers.get(adPositionId);
        // Reset before loading, so a show request during a reload is ignored until onAdLoaded
        // fires again.
        this.loadedStates.put(adPositionId, Boolean.FALSE);
        if (worker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(adPositionId);
            adRequest.setScene(scene);
            adRequest.setExtra(extra);
            worker = new PreLoadAdWorker(ActivityUtils.getTopActivity(), adRequest, null, new AdListener2() {
                @Override
                public void onAdShown() {
                    StringDecoder.decode("");
                    try {
                        // Shown reports 9 through setProgressData, which leaves the bridge call
                        // open for later events.
                        result.put(StringDecoder.decode(""), 9);
                        completionHandler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each event is also mirrored to the page by loading a URL built from the
                    // result JSON between two fixed pieces, with the same URL passed to
                    // SensorsDataAutoTrackHelper.loadUrl2; a null WebView skips only this step.
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                // A skipped video sends no status.
                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    try {
                        // Closed reports 6 through complete, which ends the bridge call, unlike
                        // the progress events.
                        result.put(StringDecoder.decode(""), 6);
                        completionHandler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    String failMessage = StringDecoder.decode("") + error;
                    try {
                        // Failure reports 2 through complete; the error text is not added to the
                        // result.
                        result.put(StringDecoder.decode(""), 2);
                        completionHandler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdReady() {
                    StringDecoder.decode("");
                    try {
                        // Ready reports 7 as progress.
                        result.put(StringDecoder.decode(""), 7);
                        completionHandler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdProgress() {
                    StringDecoder.decode("");
                    try {
                        // Progress reports 8.
                        result.put(StringDecoder.decode(""), 8);
                        completionHandler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Marked before reporting, so a show request the page sends on receiving
                    // status 1 already finds the id loaded.
                    AdPreloadBridge.this.loadedStates.put(adPositionId, Boolean.TRUE);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 1);
                        completionHandler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdEnded() {
                    StringDecoder.decode("");
                    try {
                        // Ended reports 5 through complete.
                        result.put(StringDecoder.decode(""), 5);
                        completionHandler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdStarted() {
                    StringDecoder.decode("");
                    try {
                        // Started reports 4 as progress.
                        result.put(StringDecoder.decode(""), 4);
                        completionHandler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    try {
                        // A click reports 3 as progress.
                        result.put(StringDecoder.decode(""), 3);
                        completionHandler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView view = webView;
                    if (view != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }
            });
            // Stored only for a new worker, so later preloads of this id reuse it.
            this.workers.put(adPositionId, worker);
        }
        // Called for new and reused workers alike, so each preload asks for a fresh load.
        worker.load();
    }
}
