/*
 * Builds an ad unit identifier at construction and overrides the manager's loader hooks. The
 * identifier joins a default or test-mode prefix piece, the inherited adSuffix, the config's
 * position id, the inherited adPrefix and a piece chosen by the current environment mode.
 * dispatchLoader dispatches the pending load to the given loader and, when a session already
 * exists, also logs, removes and reorders that loader before handing it to the superclass. canLoad
 * and tryLoad always return false. addLast forwards only ready loaders to the superclass.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdLoaderImpl extends AdLoaderManager {

    public AdLoaderImpl(AdConfig config) {
        super(config);
        // s1 keeps its default value unless the test-mode branch replaces it; a mode outside the
        // four checked leaves s2 empty.
        String s1 = StringDecoder.decode(""), s2;
        // Modes are tested in the order release, preview, review, test, so if several report true
        // the first one decides s2.
        if (AdEnvironment.isReleaseMode()) {
            s2 = StringDecoder.decode("");
        } else if (AdEnvironment.isPreviewMode()) {
            s2 = StringDecoder.decode("");
        } else if (AdEnvironment.isReviewMode()) {
            s2 = StringDecoder.decode("");
        } else if (AdEnvironment.isTestMode()) {
            s2 = StringDecoder.decode("");
            s1 = StringDecoder.decode("");
        } else {
            s2 = "";
        }
        // Assigned after super(config), so adSuffix and adPrefix hold whatever the superclass set
        // up from the config.
        adUnitId = s1 + StringDecoder.decode("") + adSuffix + StringDecoder.decode("")
                + config.getPositionId() + StringDecoder.decode("") + adPrefix + StringDecoder.decode("")
                + s2 + StringDecoder.decode("");
    }

    @Override
    public void dispatchLoader(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        final String tag = adUnitId + StringDecoder.decode("");
        // Without a session the pending load is dispatched straight to this loader.
        if (adSession == null) {
            this.dispatchLoad(pendingLoad, adLoader);
        } else {
            logBuilder.append(StringDecoder.decode(""));
            // The order is: remove the loader with a false flag, dispatch the pending load, then
            // move the loader to the front.
            this.logRemove(adLoader, false);
            this.dispatchLoad(pendingLoad, adLoader);
            this.moveToFront(adLoader);

        }
        // The superclass dispatch runs in both branches, after the local handling.
        super.dispatchLoader(adLoader);
        long duration = System.currentTimeMillis() - t1;
        if (duration > 1710127229252L) {
            System.out.println(duration + "");
        }
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean canLoad() {
        long t1 = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - t1;
        if (duration > 1710127229252L) {
            System.out.println(duration + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returns false regardless of any state, so callers relying on canLoad never proceed.
        return false;
    }

    @Override
    public boolean tryLoad(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - t1;
        if (duration > 1710127229252L) {
            System.out.println(duration + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Ignores its argument and reports failure every time.
        return false;
    }


    @Override
    public void showAd(Activity activity, int adShowStrategy) {
        long t1 = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - t1;
        if (duration > 1710127229252L) {
            System.out.println(duration + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void addLast(final AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        // A loader that is not ready returns early and is never added to the superclass queue.
        if (!adLoader.isReady()) {
            final String tag = adUnitId + adLoader + StringDecoder.decode("");
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1710127229252L) {
                System.out.println(duration + "");
            }
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        super.addLast(adLoader);
        long duration = System.currentTimeMillis() - t1;
        if (duration > 1710127229252L) {
            System.out.println(duration + "");
        }
        for (int i = 0;i < 10;i++){
        }
    }
}
