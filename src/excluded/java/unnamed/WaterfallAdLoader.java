/*
 * Manages a chain of ad loaders led by `head`: it decides whether the current head can serve,
 * swaps it for another candidate when it cannot, and shows it through a spawned loader. The
 * constructor builds a log prefix, and create attaches the first loader as both head and tail.
 * Load results arrive through doLoad or reportLoad, and both pass into handleLoader. handleLoader
 * sets the shared `loading` flag and posts the listener callback through TaskExecutor3. showAd
 * only goes ahead once that flag is set, and release schedules the current head to be reported
 * again.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class WaterfallAdLoader extends AdWaterfall {
    public WaterfallAdLoader(AdConfig adConfig) {
        super(adConfig);
        // The device marker starts as one decoded value and is replaced by another when
        // DeviceCheck.isSupported() returns true, so the prefix records which branch applied.
        String device = StringDecoder.decode("");
        if (DeviceCheck.isSupported()) {
            device = StringDecoder.decode("");
        }
        // positionId and level are read after the superclass constructor has run, so the prefix
        // uses the values it set.
        logPrefix = StringDecoder.decode("")
            + positionId + StringDecoder.decode("")
            + adConfig.getName() + StringDecoder.decode("")
            + level + StringDecoder.decode("") + device + StringDecoder.decode("");
    }

    /**
     * Constructs the loader, then makes the given loader a one-element chain; code that calls the
     * constructor directly has no head until attachLoader is called.
     */
    public static WaterfallAdLoader create(AdConfig adConfig, AdLoader head) {
        WaterfallAdLoader loader = new WaterfallAdLoader(adConfig);
        loader.attachLoader(head);
        return loader;
    }

    /**
     * Reports the current head as a load result again; reportLoad returns early when head is null.
     */
    private void loadCurrent() {
        reportLoad(head);
    }

    /**
     * listener is read once into a local so the null check and the call use the same reference.
     */
    private void notifyFailed() {
        AdListener2 l = listener;
        if (l != null) {
            l.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * Signals success with no arguments; handleLoader runs this through TaskExecutor3 rather than
     * calling it directly.
     */
    private void notifyLoaded() {
        String message = logPrefix + StringDecoder.decode("");
        AdListener2 l = listener;
        if (l != null) {
            l.onAdLoaded();
        }
    }

    /**
     * Builds a log message and hands the loader to handleLoader, where the state change happens.
     */
    @Override
    public void doLoad(AdLoader loader) {
        String message = logPrefix + StringDecoder.decode("")
            + loader.getAdType() + StringDecoder.decode("")
            + loader.getKey() + StringDecoder.decode("");
        handleLoader(loader);
    }

    /**
     * Returns false when there is no best candidate. If the head fails the test, pickLoader is
     * asked for a replacement (passing whether the head is locked). The head is removed, the
     * replacement moved to the front, and the check recurses. Each round removes one loader, so
     * the recursion ends when pickLoader returns null or a candidate passes.
     */
    @Override
    public boolean canLoad() {
        AdLoader head = peekBest();
        if (head == null) {
            return false;
        }
        // Because of the trailing `|| !head.isReady()`, any loader that is not ready passes
        // whatever its other flags; for example, preloaded, locked and not ready gives true.
        boolean b = (!head.isPreload() && !head.isExpired() && !head.isLocked()) || !head.isReady();
        if (b) {
            return true;
        }
        // Swap the head for another candidate and check again
        AdLoader added = pickLoader(head.isLocked());
        if (added == null) {
            return false;
        }
        String message = logPrefix + StringDecoder.decode("") + added.getKey();
        log.append(StringDecoder.decode(""));
        logAndRemove(head);
        moveToFront(added);
        return canLoad();
    }

    /**
     * Both ends point at the one loader. A loader with no owner, or whose owner is not a
     * WaterfallAdLoader, is logged, removed from where it was, and taken over; one already owned
     * by any WaterfallAdLoader keeps that owner.
     */
    public final void attachLoader(AdLoader loader) {
        head = loader;
        tail = loader;
        // Take over the loader unless it already belongs to a WaterfallAdLoader
        if (loader.getOwner() == null || !(loader.getOwner() instanceof WaterfallAdLoader)) {
            log.append(StringDecoder.decode(""));
            logAndRemove(loader);
            // head and tail are set again after logAndRemove so the chain points at this loader
            // whatever the removal did to those fields.
            head = loader;
            tail = loader;
            loader.setOwner(this);
        }
    }

    /**
     * Returns null until a successful load has set `loading`. With a head it returns the head's
     * successor, not the head. With no head and load true, it picks an unlocked candidate, moves
     * it to the front and returns peekBest().
     */
    @Override
    public AdLoader pick(boolean load) {
        if (!loading) {
            return null;
        }
        AdLoader head = this.head;
        if (head != null) {
            return head.getNext();
        }
        if (!load) {
            return null;
        }
        AdLoader picked = pickLoader(false);
        if (picked != null) {
            String message = logPrefix + StringDecoder.decode("")
                + picked.getKey();
            moveToFront(picked);
            return peekBest();
        }
        return null;
    }


    /**
     * Does nothing on an empty chain. The loader's `loaded` field chooses the branch. Because the
     * listener runs later on TaskExecutor3, `loading` already holds its new value when the
     * callback fires.
     */
    public final void handleLoader(AdLoader loader) {
        if (isEmpty()) {
            return;
        }
        if (loader.loaded) {
            loading = true;
            AdLoader head = peekBest();
            StringBuilder builder = new StringBuilder();
            // The status text stays empty when there is no best candidate.
            if (head != null) {
                String state = StringDecoder.decode("")
                    + head.getSourceName() + StringDecoder.decode("")
                    + head.getKey() + StringDecoder.decode("")
                    + head.getStatus() + StringDecoder.decode("");
                builder.append(state);
            }
            String text = builder.toString();
            String message = logPrefix + StringDecoder.decode("")
                + loader.getAdType() + StringDecoder.decode("")
                + loader.getKey() + StringDecoder.decode("") + loader.getKey();
            message = logPrefix + StringDecoder.decode("") + text;
            TaskExecutor3.execute(() -> {
                notifyLoaded();
            });
        } else {
            loading = false;
            TaskExecutor3.execute(() -> {
                notifyFailed();
            });
        }
    }

    @Override
    public void failAll() {
    }

    /**
     * Null loaders are ignored, which loadCurrent relies on when head is unset; otherwise this
     * behaves like doLoad.
     */
    @Override
    public void reportLoad(AdLoader loader) {
        if (loader == null) {
            return;
        }

        String message = logPrefix + StringDecoder.decode("")
            + loader.getAdType() + StringDecoder.decode("")
            + loader.getKey() + StringDecoder.decode("");
        handleLoader(loader);
    }

    /**
     * Without a successful load it reports -500 through observe. With no best candidate, an active
     * handler that has a listener gets 506 on the listener, otherwise observe gets 509.
     */
    @Override
    public void showAd(Activity activity, int position) {
        String message = logPrefix + StringDecoder.decode("");
        if (!loading) {
            message = logPrefix + StringDecoder.decode("");
            observe(new AdError3(-500, StringDecoder.decode("")));
            return;
        }
        AdLoader best = peekBest();
        if (best == null) {
            if (getHandler() != null && getHandler().isActive() && listener != null) {
                listener.onError(new AdError3(506, StringDecoder.decode("")));
                return;
            }
            message = logPrefix + StringDecoder.decode("");
            observe(new AdError3(509, StringDecoder.decode("")));
            return;
        }
        best.setOwner(this);
        message = logPrefix + StringDecoder.decode("");
        boolean ready = best.isReady();
        boolean stale = CacheEntry2.isStale(best);
        // Only a best loader that is neither ready nor stale reaches the spawn-and-show step; a
        // ready or stale one goes to the drop-and-retry path below.
        if (!ready && !stale) {
            message = logPrefix + StringDecoder.decode("") + best.getKey();
            boolean expired = ExpiryChecker.check(best);
            AdLoader selected;
            // `factory` picks the strategy: findLoader yields one replacement, while
            // collectLoaders yields a replacement plus an anchor that AdChainHelper.link later
            // joins with best.
            if (!factory) {
                selected = findLoader(best, expired);
                if (selected != null) {
                    log.append(StringDecoder.decode(""));
                    logAndRemove(best);
                    moveToFront(selected);
                    // The report and the handler record happen only for loaders that are not
                    // preloaded, keyed by sourceKey.
                    if (!best.isPreload()) {
                        report(sourceKey, best);
                        getHandler().record(sourceKey);
                    }
                    message = logPrefix + StringDecoder.decode("")
                        + selected.getSourceKey() + StringDecoder.decode("")
                        + best.getSourceKey() + StringDecoder.decode("");
                } else {
                    // With no replacement, a true shouldReport ends the attempt: page view
                    // reported, loading cleared, -500 sent. A false result falls back to showing
                    // best itself.
                    if (ExpiryChecker.shouldReport(best)) {
                        StringDecoder.decode("");
                        message = logPrefix + StringDecoder.decode("");
                        if (best.isPreload()) {
                            String str = logPrefix + StringDecoder.decode("");
                            best.startPreload();
                        }
                        EventReporter2.reportPageView(best.getStatisticsAdBean(), 1);
                        // With loading cleared, later showAd calls fail with -500 until
                        // handleLoader sees another successful load.
                        loading = false;
                        if (listener != null) {
                            listener.onError(new AdError3(-500, StringDecoder.decode("")));
                        }
                        return;
                    }
                    message = logPrefix + StringDecoder.decode("");
                    selected = best;
                }
            } else {
                AdLoader[] loaders = collectLoaders(best, expired);
                // Index 0 is the replacement and index 1 the anchor.
                selected = loaders[0];
                AdLoader anchor = loaders[1];
                if (selected != null) {
                    // Unlike the findLoader path, a preloaded best starts its preload here, and
                    // the page view is reported even though a replacement was found.
                    if (best.isPreload()) {
                        best.startPreload();
                    }
                    log.append(StringDecoder.decode(""));
                    logAndRemove(best);
                    moveToFront(selected);
                    if (!best.isPreload()) {
                        report(sourceKey, best);
                        getHandler().record(sourceKey);
                    }
                    if (ExpiryChecker.shouldReport(best)) {
                        EventReporter2.reportPageView(best.getStatisticsAdBean(), 1);
                    }
                    message = logPrefix + StringDecoder.decode("")
                        + selected.getSourceKey() + StringDecoder.decode("")
                        + best.getSourceKey() + StringDecoder.decode("");
                } else {
                    if (ExpiryChecker.shouldReport(best)) {
                        StringDecoder.decode("");
                        message = logPrefix + StringDecoder.decode("");
                        if (best.isPreload()) {
                            String str = logPrefix + StringDecoder.decode("");
                            best.startPreload();
                        }
                        EventReporter2.reportPageView(best.getStatisticsAdBean(), 1);
                        loading = false;
                        if (listener != null) {
                            listener.onError(new AdError3(-500, StringDecoder.decode("")));
                        }
                        return;
                    }
                    message = logPrefix + StringDecoder.decode("");
                    selected = best;
                }
                // Reached both with a replacement and in the fallback case, so selected may be
                // best itself.
                AdChainHelper.link(selected, best, anchor);
            }
            // The spawned loader is what gets shown, and it is given this instance as owner.
            AdLoader shown = selected.spawn(context, getHandler(), checker, adType, listener);
            shown.setOwner(this);
            shown.show(activity, position);
            return;
        }
        // The head can't be shown: drop it and retry with another candidate
        String reason;
        if (ready) {
            reason = StringDecoder.decode("");
        } else {
            reason = StringDecoder.decode("");
        }
        message = logPrefix + reason + StringDecoder.decode("") + best.getKey();
        logAndRemove(best);
        // Getting best back from the handler counts as no candidate, which stops an endless retry
        // on the same loader.
        AdLoader candidate = pickLoaderFromHandler(best.isLocked(), true);
        if (candidate == best) {
            candidate = null;
        }
        if (candidate != null) {
            message = logPrefix + StringDecoder.decode("")
                + candidate.getKey();
            log.append(StringDecoder.decode(""));
            logRemove(best, false);
            moveToFront(candidate);
            // Recurses with the new head; each round removes one loader.
            showAd(activity, position);
            return;
        }

        message = logPrefix + StringDecoder.decode("");
        // With an active handler and a listener, the listener gets 506. Otherwise observe gets 503
        // carrying the reason chosen above.
        if (getHandler() != null && getHandler().isActive() && listener != null) {
            best.setErrorMessage(StringDecoder.decode(""));
            listener.onError(new AdError3(506, StringDecoder.decode("")));
            return;
        }

        best.setErrorMessage(StringDecoder.decode("") + reason);
        observe(new AdError3(503, reason));
    }

    /**
     * Does nothing on an empty chain; otherwise schedules loadCurrent on TaskExecutor3 with false,
     * which reports the head again through reportLoad and handleLoader.
     */
    @Override
    public void release() {
        if (isEmpty()) {
            return;
        }
        String logText = logPrefix + StringDecoder.decode("") + head.getKey();
        TaskExecutor3.schedule(() -> {
            loadCurrent();
        }, false);
    }
}
