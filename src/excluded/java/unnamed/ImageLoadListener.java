package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * A listener notified when a resource load succeeds or fails.
 *
 * @param <R> The type of resource being loaded.
 */
public interface ImageLoadListener<R> {

  /**
   * Called when a load fails.
   *
   * @param e The exception causing the failure, or {@code null}.
   * @param model The model that was being loaded.
   * @param target The {@link ImageTarget} the resource was being loaded into.
   * @param isFirstResource Whether this concerns the first resource.
   */
  boolean onLoadFailed(
      @Nullable GlideException e,
      Object model,
      ImageTarget<R> target,
      boolean isFirstResource);

  /**
   * Called when a resource has loaded.
   *
   * @param resource The loaded resource.
   * @param model The model that was used to load the resource.
   * @param target The {@link ImageTarget} the resource is loaded into.
   * @param dataSource The {@link DataSource} the resource was obtained from.
   * @param isFirstResource Whether this is the first resource.
   */
  boolean onResourceReady(
      R resource,
      Object model,
      ImageTarget<R> target,
      DataSource dataSource,
      boolean isFirstResource);
}
