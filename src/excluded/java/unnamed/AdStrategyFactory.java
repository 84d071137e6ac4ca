/*
 * Chooses and runs one ad-loading strategy for an AdLoader. createStrategy reads the loader's
 * flags and builds one of four strategies, each holding an AdWorker and a scene id. Each
 * strategy's execute follows the same sequence. It takes a slot id from the AdWorker and gets a
 * loading object from an AdLoaderCache static accessor. It then writes that object's status for
 * the slot into the SettingsStore, reports the placement through EventReporter2, loads the slot
 * with the AdLoader, and writes the status again.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

public class AdStrategyFactory {

    /**
     * Strategy for loaders flagged as Java. The slot comes from getJavaSlotId and loading goes
     * through the AdCache from obtainAdCache.
     */
    public static final class JavaAdStrategy implements AdStrategy {

        public final String sceneId;
        public final AdWorker adHandler;

        public JavaAdStrategy(AdWorker handler, String sceneId) {
            this.sceneId = sceneId;
            this.adHandler = handler;
        }

        @Override
        public void execute(SettingsStore settingsStore, AdLoader adLoader) {
            long start = System.currentTimeMillis();
            String slotId = adHandler.getJavaSlotId();
            String assistantAdSlotId = StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + slotId;
            AdCache adCache = AdLoaderCache.obtainAdCache();
            // The status is stored before the report, so the SettingsStore handed to
            // reportPlacement holds the slot's pre-load status.
            settingsStore.updateStatus(adCache.getStatus(slotId));
            // The placement code 3 is the same value that all four strategies pass.
            EventReporter2.reportPlacement(settingsStore, slotId, 3, adLoader.getPositionId());
            adCache.load(slotId, adLoader);
            // The status is read again after load, replacing the pre-load value so the store ends
            // with the post-load status.
            settingsStore.updateStatus(adCache.getStatus(slotId));
            long end = System.currentTimeMillis();
            long copy = end - start;
            if (copy > 1710127229278L) {
                System.out.println(copy + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Fallback strategy, used when none of the loader's three strategy flags is set. The slot
     * comes from getBrandSlotId and loading goes through the AdCacheInterface from obtainLogger.
     */
    public static final class BrandAdStrategy implements AdStrategy {

        public final String sceneId;
        public final AdWorker adHandler;

        public BrandAdStrategy(AdWorker handler, String sceneId) {
            this.adHandler = handler;
            this.sceneId = sceneId;
        }

        @Override
        public void execute(SettingsStore settingsStore, AdLoader adLoader) {
            long start = System.currentTimeMillis();
            String adSlotId = adHandler.getBrandSlotId();
            String assistantAdSlotId = StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adSlotId;
            AdCacheInterface adCacheInterface = AdLoaderCache.obtainLogger();
            // This is the pre-load status, and it is what the SettingsStore holds when
            // reportPlacement receives it.
            settingsStore.updateStatus(adCacheInterface.getStatus(adSlotId));
            EventReporter2.reportPlacement(settingsStore, adSlotId, 3, adLoader.getPositionId());
            adCacheInterface.load(adSlotId, adLoader);
            // Overwrites the earlier status with the one the slot has after load.
            settingsStore.updateStatus(adCacheInterface.getStatus(adSlotId));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710127229279L) {
                System.out.println(duration + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Strategy for loaders flagged as brand-delay. The slot comes from getBrandDelaySlotId and
     * loading goes through the TimeTracker from obtainTimer.
     */
    public static final class BrandDelayAdStrategy implements AdStrategy {

        public final String sceneId;
        public final AdWorker adHandler;

        public BrandDelayAdStrategy(AdWorker handler, String sceneId) {
            this.adHandler = handler;
            this.sceneId = sceneId;
        }

        @Override
        public void execute(SettingsStore settingsStore, AdLoader adLoader) {
            long st = System.currentTimeMillis();
            String adSlotId = adHandler.getBrandDelaySlotId();
            String assistantAdSlotId = StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adSlotId;
            TimeTracker timeTracker = AdLoaderCache.obtainTimer();
            // Status is captured before the report and the load, in the same order as the other
            // strategies.
            settingsStore.updateStatus(timeTracker.getStatus(adSlotId));
            EventReporter2.reportPlacement(settingsStore, adSlotId, 3, adLoader.getPositionId());
            timeTracker.load(adSlotId, adLoader);
            // Post-load status replaces the value stored before loading.
            settingsStore.updateStatus(timeTracker.getStatus(adSlotId));
            long end = System.currentTimeMillis();
            long monitor = end - st;
            if (monitor > 1710127229279L) {
                System.out.println(monitor + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Strategy for loaders flagged as launch. The slot comes from getLaunchSlotId and loading goes
     * through the AdCacheApi from obtainAdCacheApi.
     */
    public static final class LaunchAdStrategy implements AdStrategy {

        public final String sceneId;
        public final AdWorker adHandler;

        public LaunchAdStrategy(AdWorker handler, String sceneId) {
            this.sceneId = sceneId;
            this.adHandler = handler;
        }

        @Override
        public void execute(SettingsStore settingsStore, AdLoader adLoader) {
            long st = System.currentTimeMillis();
            String slotId = adHandler.getLaunchSlotId();
            String assistantAdSlotId = StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + slotId;
            AdCacheApi adCacheApi = AdLoaderCache.obtainAdCacheApi();
            // Pre-load status is stored first so it is in place when the placement is reported.
            settingsStore.updateStatus(adCacheApi.getStatus(slotId));
            EventReporter2.reportPlacement(settingsStore, slotId, 3, adLoader.getPositionId());
            adCacheApi.load(slotId, adLoader);
            // The store is left holding the status after load.
            settingsStore.updateStatus(adCacheApi.getStatus(slotId));
            long end = System.currentTimeMillis();
            long monitor = end - st;
            if (monitor > 1710127229278L) {
                System.out.println(monitor + "");
            }
            int yh = 12;
            if (Math.floorDiv(yh, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    // Picks the strategy from the loader's flags; BrandAdStrategy is the fallback.
    public static AdStrategy createStrategy(@NonNull AdLoader adLoader, AdWorker handler, String sceneId) {
        long start = System.currentTimeMillis();
        // The flags are checked in a fixed order: Java, then brand-delay, then launch. The first
        // true flag wins. For example, a loader with isJavaStrategy false and both
        // isBrandDelayStrategy and isLaunchStrategy true gets a BrandDelayAdStrategy. Only when
        // all three flags are false is a BrandAdStrategy made.
        AdStrategy adStrategy = adLoader.isJavaStrategy() ? new JavaAdStrategy(handler, sceneId)
                : adLoader.isBrandDelayStrategy() ? new BrandDelayAdStrategy(handler, sceneId)
                : adLoader.isLaunchStrategy() ? new LaunchAdStrategy(handler, sceneId)
                : new BrandAdStrategy(handler, sceneId);
        long end = System.currentTimeMillis();
        long monitor = end - start;
        if (monitor > 1710127229279L) {
            System.out.println(monitor + "");
        }
        for (int i = 0; i < 10; i++) {}
        // Each call returns a new strategy instance that holds the given handler and sceneId
        // unchanged.
        return adStrategy;
    }
}
