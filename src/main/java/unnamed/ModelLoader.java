/*
 * Contract for turning a model into fetchable data: handles says whether a model is supported, and
 * buildLoadData returns the cache keys plus the DataFetcher for a given size and options, or null
 * when no load can be built.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options decodeOptionsHolder);

    boolean handles(@NonNull Model model);

    public static class LoadData<Data> {
        public final Key sourceKey;
        /**
         * Further keys under which the same data may be cached; empty, not null, when none are
         * given.
         */
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys, @NonNull DataFetcher<Data> fetcher) {
            // Preconditions.checkNotNull throws on null, so a LoadData never holds null
            // references.
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.emptyList(), fetcher);
        }
    }
}
