/*
 * Runs one ad request for a host AdLoadManager: it blocks overlapping requests, ranks the ready or
 * cached loaders in the host's chain by price per source type, asks the positioning table for a
 * position config, and waits up to five seconds for the answer. The answer comes back through
 * handleConfig, a failure through onError, and the delayed timeoutTask through onTimeout.
 * handleConfig and onError both remove the pending timeout task from the host's UI handler. A
 * usable config goes to the host's next manager when it is a FallbackLoader, and showAdIfReady
 * then either releases that manager or puts the host into fallback mode and starts loading again.
 * checkReady copies logTag from the host, so it needs to run before the other methods build their
 * log strings.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestHelper implements BaseStrategy, PositionCallback {

    /**
     * Manager whose loader chain, handlers and flags this helper reads and changes.
     */
    public final AdLoadManager host;
    public final String adUnitId;
    public String logTag;

    public final AdWorker adHandler;
    /**
     * Gate for requestAds: only the caller that switches it from false to true goes on, and a call
     * while it is true does nothing.
     */
    public final AtomicBoolean requesting;
    /**
     * Set by onTimeout after its own onError call, so that timeout error is reported normally
     * while any later config or error callback is ignored.
     */
    public volatile boolean timeoutReached;
    /**
     * Set only when a config has been handed to a FallbackLoader; showAdIfReady reads it through
     * isLoadFinished to choose between releasing the next manager and falling back.
     */
    public volatile boolean loadFinished;

    public final Runnable timeoutTask;
    /**
     * Uptime stamp taken just before the config request; handleConfig subtracts it to get latency
     * and onError reports it as the deadline.
     */
    public long lastRequestTime;

    /**
     * Copies the unit id and worker from the host once, so they do not follow later changes on the
     * host.
     */
    public AdRequestHelper(AdLoadManager host) {
        this.host = host;
        adUnitId = host.adUnitId;
        adHandler = host.adHandler;
        requesting = new AtomicBoolean(false);
        timeoutReached = false;
        timeoutTask = () -> {
            onTimeout();
        };
    }

    /**
     * Collects and reports the best source price, dispatches the worker, arms the five-second
     * timeout, then requests the position config with this helper as the callback.
     */
    public void requestAds() {
        long r0 = System.currentTimeMillis();
        // The atomic compare-and-set lets only one of several concurrent callers start a request.
        if (!requesting.compareAndSet(false, true)) {
            long ms = System.currentTimeMillis() - r0; if (ms > 1710127229256L) System.out.println(ms + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return;
        }

        Map<String, Double> sourceScores = collectSourceScores();
        new AdWorker.AdHandlerHelper(host.adHandler).dispatch();
        // give up waiting for the position config after five seconds
        host.uiHandler.postDelayed(timeoutTask, 5000L);
        // Passing this as the callback sends the answer back to handleConfig or onError.
        reportResults(sourceScores, this);
        long ms = System.currentTimeMillis() - r0; if (ms > 1710127229256L) System.out.println(ms + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * Handles the position config reply: it cancels the timeout, drops replies that arrive after a
     * timeout, and either passes a non-empty config on to the FallbackLoader or reports -500.
     */
    @Override
    public void handleConfig(PositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        String receivedMessage = logTag + StringDecoder.decode("");
        // Cancelling first stops onTimeout from firing after a reply has already arrived.
        host.uiHandler.removeCallbacks(timeoutTask);
        // onTimeout has already reported an error, so a late config is dropped rather than acted
        // on a second time.
        if (timeoutReached) {
            String timeoutMessage = logTag + StringDecoder.decode("");
            long ms = System.currentTimeMillis() - t0; if (ms > 1710127229256L) System.out.println(ms + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return;
        }
        // A null config, a null ad config list or an empty one all count as failure and go through
        // onError with -500.
        if (null == config || null == config.getAdConfig() || config.getAdConfig().size() == 0) {
            String emptyMessage = logTag + StringDecoder.decode("");
            String msg = StringDecoder.decode("");
            onError(-500, msg);
        } else {
            // A config can only be applied when the next manager is a FallbackLoader; any other
            // manager, including null, also gives -500.
            if (!(host.nextManager instanceof FallbackLoader)) {
                String invalidMessage = logTag + StringDecoder.decode("");
                String msg = StringDecoder.decode("");
                onError(-500, msg);
            } else {
                String readyMessage = logTag + StringDecoder.decode("");
                // Must be set before showAdIfReady so that it takes the branch that releases the
                // next manager.
                loadFinished = true;
                // For example, a request stamped at uptime 10000 and answered at 10350 records 350
                // ms.
                long latency = SystemClock.uptimeMillis() - lastRequestTime;
                FallbackLoader fallback = (FallbackLoader) host.nextManager;
                fallback.recordElapsed(latency);
                fallback.applyConfig(config);
                showAdIfReady();
            }
        }
        long ms = System.currentTimeMillis() - t0; if (ms > 1710127229256L) System.out.println(ms + "");
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Cancels the timeout and, unless a timeout already happened or the worker is missing or
     * released, reports the failure with the request timing and then runs showAdIfReady.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        long t0 = System.currentTimeMillis();
        String errorMessage = logTag + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg;
        host.uiHandler.removeCallbacks(timeoutTask);
        // onTimeout calls this before it sets timeoutReached, so the timeout's own error passes
        // this check and later ones do not.
        if (timeoutReached || adHandler == null || adHandler.isReleased()) {
            long ms = System.currentTimeMillis() - t0; if (ms > 1710127229256L) System.out.println(ms + "");
            for (int i = 0; i < 10; i++) { }
            return;
        }
        long now = SystemClock.uptimeMillis();
        SettingsStore settings = new SettingsStore();
        settings.setMaxAttempts(adHandler.hashCode());
        settings.setModuleId(host.adType);
        settings.setBudget(adHandler.getBudget());
        // The deadline holds the request stamp and the start time holds now, so their difference
        // is the time since the request was made.
        settings.setDeadline(lastRequestTime);
        settings.setStartTime(now);
        settings.setTitle(StringDecoder.decode(""));
        settings.setSize(errorCode);
        settings.setUrl3(errorMsg);
        settings.setNote3(StringDecoder.decode(""));
        settings.setStgId(adHandler.getStgId());
        settings.setPriority3(4);
        EventReporter2.reportRequestDetail(settings);
        // If no config has finished loading, this resets the host to fallback mode and restarts
        // loading.
        showAdIfReady();
        long ms = System.currentTimeMillis() - t0; if (ms > 1710127229256L) System.out.println(ms + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Reports code 500, which keeps a timeout apart from the -500 codes sent by handleConfig, and
     * only then blocks further callbacks.
     */
    private void onTimeout() {
        long t0 = System.currentTimeMillis();
        String errMsg = StringDecoder.decode("");
        onError(500, errMsg);
        timeoutReached = true;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710127229256L) System.out.println(elapsed+"");
        for (int i = 0; i < 10; i++) { }
    }

    // keeps the highest price per source type and reports the best one overall
    public final Map<String, Double> collectSourceScores() {
        long s1 = System.currentTimeMillis();
        Map<String, Double> strategyCostMap = new HashMap<>();
        AdLoader current = host.head;
        String maxCostStrategyId = StringDecoder.decode("");
        double maxCost = 0.0;
        while (current != null) {
            // Loaders that are neither ready nor cached are skipped and do not appear in the map.
            if (!current.isReady() && !current.isCached()) { current = current.getNextLoader(); continue; }
            String strategyId = current.getAdSource().getSourceType();
            // A loader with no known price scores -1, so it is listed but can never win, because
            // maxCost starts at 0.
            double cost = -1;
            if (current.isBidding() || current.priceAvailable)
                cost = current.getEcpm();
            if (!strategyCostMap.containsKey(strategyId))
                strategyCostMap.put(strategyId, cost);
            else {
                // Example: two type A loaders at 3.0 and 5.0 plus an unpriced type B loader give
                // {A: 5.0, B: -1.0}, with A reported as best at 5.0.
                double lastCost = Optional.ofNullable(strategyCostMap.get(strategyId)).orElse(-1.0);
                if (cost > lastCost)
                    strategyCostMap.put(strategyId, cost);
            }
            // The strict comparison keeps the first loader on a tie; if no loader prices above 0,
            // the initial id and 0.0 are reported.
            if (cost > maxCost) {
                maxCostStrategyId = strategyId;
                maxCost = cost;
            }
            current = current.getNextLoader();
        }
        notifyBest(maxCost, maxCostStrategyId, host.adType);
        long ms = System.currentTimeMillis() - s1; if (ms > 1710127229256L) System.out.println(ms + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return strategyCostMap;
    }

    /**
     * Builds a fresh AdHandlerHelper around the worker for each report.
     */
    public final void notifyBest(double maxCost, String maxCostStrategyId, String adType) {
        long t = System.currentTimeMillis();
        new AdWorker.AdHandlerHelper(adHandler).reportBest(maxCost, maxCostStrategyId, adType);
        long u = System.currentTimeMillis() - t; if (u > 1710127229256L) System.out.println(u + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Builds a profile record from the host's own flags, the worker's start time and timeout, the
     * scores and the callback, and sends it to the positioning table.
     */
    public void reportResults(Map<String, Double> sourceScores, PositionCallback callback) {
        long t6 = System.currentTimeMillis();
        if (LogConfig.isDebug()) {
            String recordMessage = logTag + StringDecoder.decode("") + toJsonString(sourceScores);
        }
        // A request always asks for a single position.
        int adPositionCount = 1;
        ProfileRecord requestAnalysis = ProfileRecord.builder()
                .loaded(host.loadFinished)
                .requesting(host.requesting)
                .adType(host.adType)
                .startTime(host.adHandler.getStartTime())
                .timeout(host.adHandler.getTimeout())
                .count(adPositionCount)
                .scores(sourceScores)
                .callback(callback)
                .build();
        // The stamp is taken right before the request, so the latency seen in handleConfig covers
        // the whole config round trip.
        lastRequestTime = SystemClock.uptimeMillis();
        PositioningTable.getInstance(host.context).requestConfig(requestAnalysis);
        long e6 = System.currentTimeMillis() - t6; if (e6 > 1710127229256L) System.out.println(e6 + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * Copies the host's log prefix, puts the host into fallback mode when it has no next manager,
     * and returns false after falling back when the host is empty.
     */
    @Override
    public boolean checkReady() {
        long w = System.currentTimeMillis();
        logTag = host.logPrefix;
        if (host.nextManager == null) {
            resetState();
        }
        String checkMessage = logTag + StringDecoder.decode("");
        if (host.isEmpty()) {
            String emptyMessage = logTag + StringDecoder.decode("");
            resetState();
            showAdIfReady();
            long x = System.currentTimeMillis() - w; if (x > 1710127229256L) System.out.println(x + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return false;
        }
        long u = System.currentTimeMillis() - w; if (u > 1710127229256L) System.out.println(u + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return true;
    }

    /**
     * Both host flags are always set together; checkReady and showAdIfReady rely on this to enter
     * fallback mode.
     */
    public final void resetState() {
        long g = System.currentTimeMillis();
        host.isFallback = true;
        host.fallbackMode = true;
        long l = System.currentTimeMillis() - g; if (l > 1710127229256L) System.out.println(l + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void prepareAds() {
        long p = System.currentTimeMillis();
        if (!host.isPaused) {
            host.isPaused = true;
            String pauseMessage = logTag + StringDecoder.decode("");
            requestAds();
        }
        long ms = System.currentTimeMillis() - p; if (ms > 1710127229256L) System.out.println(ms + "");
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Releases the next manager once a config has loaded; otherwise clears loading, enters
     * fallback mode and restarts loading.
     */
    @Override
    public void showAdIfReady() {
        long s = System.currentTimeMillis();
        if (host.nextManager != null && isLoadFinished()) {
            String nextMessage = logTag + StringDecoder.decode("");
            host.nextManager.release();
        } else {
            if (!isLoadFinished()) { String incompleteMessage = logTag + StringDecoder.decode(""); } else { String noNextMessage = logTag + StringDecoder.decode(""); }
            host.loading = false;
            resetState();
            // The host's preferRequest flag decides between a fresh load request and picking one
            // of the existing loaders.
            if (host.preferRequest) host.requestLoad(); else host.selectLoader();
        }
        long ms = System.currentTimeMillis() - s; if (ms > 1710127229256L) System.out.println(ms + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void refreshState() {
        long a = System.currentTimeMillis();
        host.loading = host.findBestLoader() != null;
        if (!host.loading) host.clear(true);
        host.requestLoad();
        long ms = System.currentTimeMillis() - a; if (ms > 1710127229256L) System.out.println(ms + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * Marks the host as bidding before requesting, so the host sees the request as a bidding one;
     * it runs only through the task from createLoadTask.
     */
    private void loadInBackground() {
        long k = System.currentTimeMillis();
        host.isBidding = true;
        String backgroundMessage = logTag + StringDecoder.decode("");
        requestAds();
        long l = System.currentTimeMillis() - k; if (l > 1710127229256L) System.out.println(l + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * Plain read of the volatile flag, so the value written by whichever thread handled the config
     * is seen.
     */
    public final boolean isLoadFinished() {
        long t = System.currentTimeMillis();
        boolean val = loadFinished;
        long ms = System.currentTimeMillis() - t; if (ms > 1710127229256L) System.out.println(ms + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return val;
    }

    @Override
    public Runnable createLoadTask() {
        long c = System.currentTimeMillis();
        Runnable r = this::loadInBackground;
        long l = System.currentTimeMillis() - c; if (l > 1710127229256L) System.out.println(l + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return r;
    }

    /**
     * Returns an empty string when the map is null or debug output is off; otherwise fastjson
     * serialises the map.
     */
    public final String toJsonString(Map<?, ?> map) {
        long t0 = System.currentTimeMillis();
        String result;
        if (null == map || !DebugConfig.isEnabled())
            result = "";
        else
            result = JSON.toJSONString(map);
        long ms = System.currentTimeMillis() - t0; if (ms > 1710127229256L) System.out.println(ms + "");
        for (int i = 0; i < 10; i++) { }
        return result;
    }
}
