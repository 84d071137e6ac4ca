package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull DecodeOptionsHolder decodeOptionsHolder);

    boolean handles(@NonNull Model model);

    public static class LoadData<Data> {
        public final CacheKey2 sourceKey;
        public final List<CacheKey2> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull CacheKey2 sourceKey, @NonNull List<CacheKey2> alternateKeys, @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = Wrappers.wrap(sourceKey);
            this.alternateKeys = Wrappers.wrap(alternateKeys);
            this.fetcher = Wrappers.wrap(fetcher);
        }

        public LoadData(@NonNull CacheKey2 sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.emptyList(), fetcher);
        }
    }
}
