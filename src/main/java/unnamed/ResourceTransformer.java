package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Transforms a resource of one type into a resource of another type.
 *
 * @param <Z> The type of data being transformed.
 * @param <R> The type of the resulting resource.
 */
public interface ResourceTransformer<Z, R> {
  /**
   * Transforms the given resource.
   *
   * @param toTransform The resource to transform.
   */
  @Nullable
  Resource<R> transform(@NonNull Resource<Z> toTransform, @NonNull Options options);
}
