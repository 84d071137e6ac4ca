/*
 * Picks an ad source for a loader by the source type in the loader's config, building each kind of
 * source on first use and reusing it afterwards. Each nested strategy makes an AdSourceImpl and
 * sets its priority from one count in the cached bid counter of the ad config, or 1 when no
 * counter is cached. getAdSource chooses the strategy, AbstractSourceStrategy.createSource builds
 * the source, and each subclass's priority decides which count is read. The five public fields
 * hold the sources per provider instance.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告源提供者
 */
public class AdSourceProvider {
    /**
     * Each field stays null until the first getAdSource call that needs its kind, then holds that
     * source for every later call on this provider.
     */
    public AdSource defaultSource;
    public AdSource launchSource;
    public AdSource launchCheckSource;
    public AdSource slowSource;
    public AdSource cacheSource;

    /**
     * The type is compared with four decoded strings in a fixed order (cache, launch-check,
     * launch, slow), and the first match wins; any type matching none goes to the default source.
     * A source's priority is read only when it is built, so a later change to the cached bid
     * counter does not reach a source that already exists.
     */
    public AdSource getAdSource(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        String sourceType = adLoader.getSourceConfig().getSourceType();
        AdSource resultAdSource;
        if (StringDecoder.decode("").equals(sourceType)) {
            if (cacheSource == null) {
                // The matched source type is passed on as the position id of the new source, so it
                // is stored in the AdSourceImpl.
                cacheSource = new CacheSourceStrategy().createSource(sourceType);
            }
            resultAdSource = cacheSource;
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229281L) {
                System.out.println(cost+"");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return resultAdSource;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (launchCheckSource == null) {
                launchCheckSource = new LaunchCheckStrategy().createSource(sourceType);
            }
            resultAdSource = launchCheckSource;
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229281L) {
                System.out.println(cost+"");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return resultAdSource;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (launchSource == null) {
                launchSource = new LaunchSourceStrategy().createSource(sourceType);
            }
            resultAdSource = launchSource;
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229281L) {
                System.out.println(cost+"");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return resultAdSource;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (slowSource == null) {
                slowSource = new SlowSourceStrategy().createSource(sourceType);
            }
            resultAdSource = slowSource;
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229281L) {
                System.out.println(cost+"");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return resultAdSource;
        } else {
            if (defaultSource == null) {
                // Unlike the other branches, the default source gets a decoded string as its
                // position id, not the loader's source type.
                defaultSource = new DefaultSourceStrategy().createSource(StringDecoder.decode(""));
            }
            resultAdSource = defaultSource;
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229281L) {
                System.out.println(cost+"");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return resultAdSource;
        }
    }

    /**
     * Subclasses supply only priority(positionId); createSource calls it once per new source, and
     * getCachedSource gives them the shared counter data to read it from.
     */
    public abstract static class AbstractSourceStrategy implements SourceStrategy {
        /**
         * The new AdSourceImpl gets the given position id, then the priority the concrete strategy
         * works out for that same id, before it is returned.
         */
        public AdSource createSource(String positionId) {
            long start = System.currentTimeMillis();
            AdSource adSource = new AdSourceImpl(positionId);
            int priority = priority(positionId);
            adSource.setPriority(priority);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + positionId + StringDecoder.decode("") + priority;

            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229280L) {
                System.out.println(cost+"");
            }
            return adSource;
        }

        /**
         * 从广告配置缓存中取出计数配置，没有时返回 null
         */
        public AdConfig.BidCounter getCachedSource() {
            long start = System.currentTimeMillis();
            AdConfig adCnnfig = AdConfigCache.getAdPositionListData();
            if (adCnnfig != null) {
                AdConfig.BidCounter cachedSource = adCnnfig.bidCounter;
                if (cachedSource != null) {
                    long cost = System.currentTimeMillis()- start;
                    if (cost > 1710127229280L) {
                        System.out.println(cost+"");
                    }
                    return cachedSource;
                }
            }
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229280L) {
                System.out.println(cost+"");
            }
            return null;
        }
    }

    public static final class DefaultSourceStrategy extends AbstractSourceStrategy {

        /**
         * Reads secondCount, for example 3 when the cached bidCounter has secondCount 3, and falls
         * back to 1 when no counter is cached.
         */
        @Override
        public int priority(String positionId) {
            long start = System.currentTimeMillis();
            int priority = 1;
            // getCachedSource is called again to read the field, so the counter is looked up twice
            // in the cache.
            if (getCachedSource() != null) {
                priority = getCachedSource().secondCount;
            }
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229280L) {
                System.out.println(cost+"");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return priority;
        }
    }

    public static final class CacheSourceStrategy extends AbstractSourceStrategy {

        /**
         * The cache source's priority comes from fifthCount; with no cached counter it is 1.
         */
        @Override
        public int priority(String positionId) {
            long start = System.currentTimeMillis();
            int priority = 1;
            if (getCachedSource() != null) {
                priority = getCachedSource().fifthCount;
            }
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229280L) {
                System.out.println(cost+"");
            }
            for (int i1 = 0; i1 < 10; i1++) {

            }
            return priority;
        }
    }

    public static final class LaunchCheckStrategy extends AbstractSourceStrategy {

        /**
         * The launch-check source's priority comes from thirdCount, for example 4 when thirdCount
         * is 4, or 1 when no counter is cached.
         */
        @Override
        public int priority(String positionId) {
            long start = System.currentTimeMillis();
            int priority = 1;
            if (getCachedSource() != null) {
                priority = getCachedSource().thirdCount;
            }
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229280L) {
                System.out.println(cost+"");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return priority;
        }
    }

    public static final class LaunchSourceStrategy extends AbstractSourceStrategy {

        /**
         * The launch source's priority comes from firstCount; with no cached counter it is 1.
         */
        @Override
        public int priority(String positionId) {
            long start = System.currentTimeMillis();
            int priority = 1;
            if (getCachedSource() != null) {
                priority = getCachedSource().firstCount;
            }
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229280L) {
                System.out.println(cost+"");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return priority;
        }
    }

    public static final class SlowSourceStrategy extends AbstractSourceStrategy {

        /**
         * The slow source's priority comes from fourthCount; with no cached counter it is 1.
         */
        @Override
        public int priority(String positionId) {
            long start = System.currentTimeMillis();
            int priority = 1;
            if (getCachedSource() != null) {
                priority = getCachedSource().fourthCount;
            }
            long cost = System.currentTimeMillis()- start;
            if (cost > 1710127229280L) {
                System.out.println(cost+"");
            }
            for (int i1 = 0; i1 < 10; i1++) {

            }
            return priority;
        }
    }
}
