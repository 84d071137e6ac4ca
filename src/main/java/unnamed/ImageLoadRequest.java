/*
 * Contract for a cancellable image load that reports readiness, plus a callback announcing its
 * start and then success or failure using Glide's key, fetcher and data-source types.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface ImageLoadRequest {

    boolean isReady();

    void cancel();

    interface LoadCallback {
        void onLoadStarted();

        /**
         * Success carries both the cache key and an origin key, and data may be null.
         */
        void onLoadSucceeded(Key cacheKey,
                             @Nullable Object data,
                             DataFetcher<?> fetcher,
                             DataSource dataSource,
                             Key originCacheKey);

        void onLoadFailed(Key cacheKey, Exception e,
                            DataFetcher<?> fetcher, DataSource dataSource);
    }

}
