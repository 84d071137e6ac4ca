/*
 * Wraps the inherited loader cache from AdLoaderCache behind the AdCacheApi methods. Most methods
 * add a decoded prefix to the caller's posId and then call an inherited method such as
 * pollBestLoader, getLoaders, countAvailable, addLoader, removeLoader, fetchLoaders, putEntries or
 * getCachedSet. Entries written through one method are therefore found by the others only because
 * they all build the key the same way. Lookups through AdRequest differ only in their preload,
 * loader, useCache and notify flags.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.NavigableSet;
import java.util.Set;

public final class AdCache2 extends AdLoaderCache implements AdCacheApi {

    /**
     * The no-argument constructor appends a decoded suffix to the inherited keyPrefix field. The
     * appKey constructor leaves keyPrefix as the superclass sets it, so the two constructors can
     * produce different key spaces.
     */
    public AdCache2() {
        keyPrefix = keyPrefix + StringDecoder.decode("");
    }

    public AdCache2(String appKey) {
        super(appKey);
    }

    @Override
    public void reportRemoval(int appCode) {
        long startStat = System.currentTimeMillis();
        StringDecoder.decode("");
        // appCode is not read. The only effect is refreshing the shared BidRuleChecker singleton,
        // so every caller triggers the same refresh whatever code it passes.
        BidRuleChecker.getInstance().refresh();
        long endStat = System.currentTimeMillis();
        if (endStat - startStat > 1710127229268L) {
            System.out.println((endStat - startStat) + "");
        }
	if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void putSigned(String posId, SignProvider signProvider) {
        long startStat = System.currentTimeMillis();
        // The provider is asked for entries under the raw posId, but the result is stored under
        // the prefixed key.
        putEntries(StringDecoder.decode("") + posId, signProvider.signEntries(posId));
        long endStat = System.currentTimeMillis();
        if (endStat - startStat > 1710127229268L) {
            System.out.println((endStat - startStat) + "");
        }
	if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public AdLoader loadAd(String posId, boolean notify) {
        long stat1 = System.currentTimeMillis();
        // This path preloads without a caller loader and with useCache false, and notify is passed
        // through. fetchAd below is the opposite case: no preload, useCache true, notify always
        // true.
        AdRequest request = AdRequest.AdRequestBuilder.newBuilder(StringDecoder.decode("") + posId)
                .setPreload(true)
                .setLoader(null)
                .setUseCache(false)
                .setNotify(notify)
                .build();
        // The inherited pollBestLoader picks the loader from the request. Whether it removes that
        // loader from the set is decided by the superclass.
        AdLoader loader = pollBestLoader(request);
        long stat2 = System.currentTimeMillis();
        if (stat2 - stat1 > 1710127229268L) {
            System.out.println((stat2 - stat1) + "");
        }
	if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loader;
    }

    @Override
    public String describeLoaders(String posId){
        long stat1 = System.currentTimeMillis();
        String newPosId = StringDecoder.decode("") + posId;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        // loaderSets is read directly with the prefixed id. When no set exists, only the initial
        // decoded header is returned and the loop is skipped.
        NavigableSet<CacheEntry2> set = loaderSets.get(newPosId);
        if (set != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(newPosId);
            builder.append(StringDecoder.decode(""));
            // The set is navigable, so loader keys are appended in the set's own order. Each key
            // is followed by a decoded separator.
            for (CacheEntry2 entry : set) {
                builder.append(entry.loader.getKey());
                builder.append(StringDecoder.decode(""));
            }
        }
        String str = builder.toString();
        long endStat = System.currentTimeMillis();
        if (endStat - stat1 > 1710127229268L) {
            System.out.println((endStat - stat1) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }

    @Override
    public boolean isCacheAllowed() {
        long st = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - st > 1710127229268L) {
            System.out.println((end - st) + "");
        }
	if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // This always reports false, whatever state the cache holds.
        return false;
    }

    @Override
    public AdLoader fetchAd(String posId) {
        long startStat = System.currentTimeMillis();
        AdRequest adRequest = AdRequest.AdRequestBuilder.newBuilder(StringDecoder.decode("") + posId)
                .setPreload(false)
                .setLoader(null)
                .setUseCache(true)
                .setNotify(true)
                .build();
        AdLoader adLoader = pollBestLoader(adRequest);
        long endStat = System.currentTimeMillis();
        if (endStat - startStat > 1710127229268L) {
            System.out.println((endStat - startStat) + "");
        }
	if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }

    @Override
    public Set<CacheEntry2> getEntries(String posId, boolean useCache) {
        long startStat = System.currentTimeMillis();
        // useCache is passed straight through to the inherited getLoaders. Only the key is changed
        // here.
        Set<CacheEntry2> set = getLoaders(StringDecoder.decode("") + posId, useCache);
        long endStat = System.currentTimeMillis();
        if (endStat - startStat > 1710127229268L) {
            System.out.println((endStat - startStat) + "");
        }
	for (int lip = 0; lip < 10; lip++) {
        }
        return set;
    }

    @Override
    public int count(String posId, boolean useCache) {
        long startTime = System.currentTimeMillis();
        // The count comes from countAvailable on the prefixed key, so it agrees with getEntries
        // only when both use the same useCache flag.
        int count = countAvailable(StringDecoder.decode("") + posId, useCache);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229268L) {
            System.out.println((endTime - startTime) + "");
        }
	if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return count;
    }

    @Override
    public AdLoader loadAdByPosition(String adKey, String pos, int pid) {
        long start = System.currentTimeMillis();
        // Only adKey gets the prefix. pos and pid are passed to pollLoader unchanged.
        AdLoader loader = pollLoader(StringDecoder.decode("") + adKey, pos, pid);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229268L) {
            System.out.println((end - start) + "");
        }
	if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loader;
    }

    public void putLoader(String posId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The loader is marked as cached before it enters the set, so code that finds it there
        // already sees the flag.
        loader.markCached();
        addLoader(StringDecoder.decode("") + posId, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229268L) {
            System.out.println((end - start) + "");
        }
	if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void storeLoader(String posId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // This removes the loader from the prefixed set and adds nothing, despite the method's
        // name.
        removeLoader(StringDecoder.decode("") + posId, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229268L) {
            System.out.println((end - start) + "");
        }
	for (int araf = 0; araf < 10; araf++) {
        }
    }

    @Override
    public AdLoader loadAdWithLoader(String posId, @Nullable AdLoader loader, boolean useCache, boolean notify) {
        long start = System.currentTimeMillis();
        // This is the fully parameterised form of loadAd. A null loader is allowed, as the
        // @Nullable annotation states, and preload is always true.
        AdRequest request = AdRequest.AdRequestBuilder.newBuilder(StringDecoder.decode("") + posId)
                .setPreload(true)
                .setLoader(loader)
                .setUseCache(useCache)
                .setNotify(notify)
                .build();
        AdLoader result = pollBestLoader(request);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229268L) {
            System.out.println((end - start) + "");
        }
	if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public Set<CacheEntry2> getSignedEntries(String posId) {
        long start = System.currentTimeMillis();
        // This reads the set written by putSigned, through the inherited getCachedSet under the
        // same prefixed key.
        Set<CacheEntry2> set = getCachedSet(StringDecoder.decode("") + posId);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229268L) {
            System.out.println((end - start) + "");
        }
	if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return set;
    }

    @Override
    public void refreshLoader(String posId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The raw posId is passed on because putLoader adds the prefix itself. Prefixing here as
        // well would store the loader under a doubled key.
        putLoader(posId,loader);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229268L) {
            System.out.println((end - start) + "");
        }
	if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public AdLoader[] loadAds(String posId, @Nullable AdLoader loader, boolean useCache) {
        long start = System.currentTimeMillis();
        AdRequest request = AdRequest.AdRequestBuilder.newBuilder(StringDecoder.decode("") + posId)
                .setPreload(true)
                .setLoader(loader)
                .setUseCache(useCache)
                .setNotify(true)
                .build();
        // fetchLoaders returns several loaders at once instead of the single best one, with notify
        // forced to true.
        AdLoader[] loaders = fetchLoaders(request);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229268L) {
            System.out.println((end - start) + "");
        }
	if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return loaders;
    }
}
