package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface ImageLoadRequest {

    boolean isReady();

    void cancel();

    interface LoadCallback {
        void onLoadStarted();

        void onLoadSucceeded(CacheKey2 cacheKey,
                             @Nullable Object data,
                             DataFetcher<?> fetcher,
                             DataSource dataSource,
                             CacheKey2 originCacheKey);

        void onLoadFailed(CacheKey2 cacheKey, Exception e,
                            DataFetcher<?> fetcher, DataSource dataSource);
    }

}
