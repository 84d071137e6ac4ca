/*
 * Keeps ad loaders in the inherited cache and serves them through AdCacheInterface. Every method
 * except prune passes its arguments to one method reached through this, often after packing them
 * into a LoadRequest built with AdRequestBuilder. prune has its own logic. It takes the loader set
 * a SignProvider holds for a key and moves each loaded entry whose price meets the configured
 * floor into the cache from AdLoaderCache.getInstance(). It then drops those entries from the set
 * and passes the key, the rest of the set and the moved entries to putLoaders.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

public final class AdLoaderCache2 extends AdLoaderCache implements AdCacheInterface {

    /**
     * The no-argument form only appends a decoded suffix to the inherited prefix, so the result
     * depends on whatever prefix the superclass set.
     */
    public AdLoaderCache2() {
        this.prefix = this.prefix + StringDecoder.decode("");
    }

    /**
     * Hands adSource to the superclass constructor and records whether the cache is to be used.
     * The prefix stays as the superclass sets it.
     */
    public AdLoaderCache2(String adSource, boolean useCache) {
        super(adSource);
        this.useCache = useCache;
    }

    /**
     * Does anything only when the provider has a non-empty set for key; a null or empty set leaves
     * every cache untouched. When price filtering is off or no floor price is configured, nothing
     * is moved, but putLoaders is still called with an empty discard set.
     */
    @Override
    public void prune(String key, SignProvider requestSignProvider) {
        long ___startTime = System.currentTimeMillis();
            // The set comes back raw, and the loop below treats its elements as CacheEntry2
            // through an unchecked cast, so any other element type fails there with
            // ClassCastException.
            Set loaders = requestSignProvider.loadersFor(key);
        if (loaders != null && !loaders.isEmpty()) {
            Set<CacheEntry2> readyToDiscard = new HashSet<>();
            if (AdPositionManager.isConfigEnabled()) {
                final Double price = AdPositionManager.getConfigPrice();
                if (price != null) {
                    double mp = price.doubleValue();
                    String ___TAG = StringDecoder.decode("") + mp;
                    for (CacheEntry2 cacheEntry2 : (Set<CacheEntry2>) loaders) {
                        AdLoader loader = cacheEntry2.loader;
                        int sign = loader.getSign();
                        // An entry moves only if it loaded and its price is at least the floor.
                        // With mp = 10.0, a loaded entry priced 12.5 or 10.0 moves, one priced 8.0
                        // stays, and a failed load stays whatever its price.
                        if (loader.isLoadSucceeded() && loader.getPrice() >= mp) {
                            String sPrice = loader.getPositionId() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("") + mp;
                            // The target cache is keyed by the loader's sign as decimal text, so
                            // sign 7 goes in under "7", not under the key being pruned.
                            AdLoaderCache.getInstance().insertLoader(String.valueOf(sign), cacheEntry2.loader);
                            // Entries are collected and removed after the loop, because removing
                            // them from the set during the for-each would throw
                            // ConcurrentModificationException with the standard collections.
                            readyToDiscard.add(cacheEntry2);
                        } else if (!loader.isLoadSucceeded()) {
                            String error = StringDecoder.decode("") + loader.getErrorMessage() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
                        }
                    }
                    // removeAll returns false when the set did not change; in that case each
                    // collected entry is removed one at a time.
                    if (!readyToDiscard.isEmpty() && !loaders.removeAll(readyToDiscard)) {

                        for (CacheEntry2 record : readyToDiscard) {
                            loaders.remove(record);
                        }
                    }

                     String summary = StringDecoder.decode("") + loaders.size() + StringDecoder.decode("");
                } else {
                  StringDecoder.decode("");
                }
            } else {
          StringDecoder.decode("");
            }


                // Receives what is left in the set together with the entries moved out, so it sees
                // both sides of the split.
                this.putLoaders(key, loaders, readyToDiscard);

        } else {
           String ___TAG = StringDecoder.decode("") + key + StringDecoder.decode("");
        }
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }

   
    }

    /**
     * Sends the same request as buildLoader(key, null, false, container): enabled, no seed loader,
     * no preload, with container as the force flag. pollBestLoader picks the result.
     */
    @Override
    public AdLoader createLoader(String key, boolean container) {
        long ___startTime = System.currentTimeMillis();
            AdLoader loader = this.pollBestLoader(LoadRequest.AdRequestBuilder.of(key).setEnabled(true).setLoader(null).setPreload(false).setForce(container).build());
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
      if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
    }

        
            return loader;
        
    }

    /**
     * Answers from hasLoaderFor alone, without building or polling a loader.
     */
    @Override
    public boolean contains(String key) {
        long ___startTime = System.currentTimeMillis();
            boolean contains = this.hasLoaderFor(key);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        for (int i = 0; i < 10; i++) {
        
    }

        
            return contains;
        
    }

    /**
     * Equivalent to buildLoader(key, null, false, false), which is also what createLoader(key,
     * false) requests.
     */
    @Override
    public AdLoader getLoader(String key) {
        long ___startTime = System.currentTimeMillis();
            AdLoader loader = this.buildLoader(key, null, false, false);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
      if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
    }

        
            return loader;
        
    }

    /**
     * Passes both arguments unchanged to getLoaders and returns its set.
     */
    @Override
    public Set<CacheEntry2> getLoaders2(String key, boolean filterSign) {
        long ___startTime = System.currentTimeMillis();
            Set<CacheEntry2> loaderAssets = this.getLoaders(key, filterSign);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
      }

        
            return loaderAssets;
        
    }

    /**
     * Maps the arguments onto the request: loader becomes the seed loader, sp becomes preload and
     * request becomes force. The request is always enabled.
     */
    @Override
    public AdLoader buildLoader(String key, @Nullable AdLoader loader, boolean sp, boolean request) {
        long ___startTime = System.currentTimeMillis();
            AdLoader loader2 = this.pollBestLoader(LoadRequest.AdRequestBuilder.of(key).setEnabled(true).setLoader(loader).setPreload(sp).setForce(request).build());
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
      }

        
            return loader2;
        
    }

    /**
     * Calls removeLoader, so the given loader is taken out of the entries under key; this call
     * stores nothing.
     */
    @Override
    public void putLoader(String key, AdLoader loader) {
        long ___startTime = System.currentTimeMillis();
        this.removeLoader(key, loader);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }

      
    }

    /**
     * Goes through addLoader2, which calls addLoader, so both entry points end in the same insert.
     */
    @Override
    public void insertLoader(String key, AdLoader loader) {
        long ___startTime = System.currentTimeMillis();
        this.addLoader2(key, loader);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
    }

      
    }

    /**
     * Passes key, sign and adChannel straight to pollLoader and returns its result.
     */
    @Override
    public AdLoader findLoader(String key, String sign, int adChannel) {
        long ___startTime = System.currentTimeMillis();
        AdLoader loader = this.pollLoader(key, sign, adChannel);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }

        
            return loader;
        
    }

    @Override
    public void addLoader2(String adChannel, AdLoader loader) {
        long ___startTime = System.currentTimeMillis();
        this.addLoader(adChannel, loader);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }

      
    }

    /**
     * Returns the set from getCachedSet for adChannel as it is, with no copy made here.
     */
    @Override
    public Set<CacheEntry2> getLoadersFor(String adChannel) {
        long ___startTime = System.currentTimeMillis();
            Set<CacheEntry2> set = this.getCachedSet(adChannel);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }

        
            return set;
        
    }

    /**
     * Unlike buildLoader, this always sets force to true and sets the sign provider and request
     * key to null. The seed loader comes from the parameter named list, and the method returns the
     * ordered array from fetchLoaders.
     */
    @Override
    public AdLoader[] getLoaderArray(String key, @Nullable AdLoader list, boolean sp) {
        long ___startTime = System.currentTimeMillis();
            AdLoader[] adOrderedLoaders = this.fetchLoaders(LoadRequest.AdRequestBuilder.of(key).setEnabled(true).setSignProvider(null).setRequestKey(null).setLoader(list).setPreload(sp).setForce(true).build());
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127229265L) {
        System.out.println(___usedTime + "");
    }
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
      }

        
            return adOrderedLoaders;
        
    }
}
