package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;

/**
 * A wrapper around the application context that holds the image loading registries, factories and
 * options, and lazily builds the default request manager.
 */
public class ImageLoadContext extends ContextWrapper {
  @VisibleForTesting
  public static final TypedFactory<?, ?> defaultFactory = new EmptyFactory<>();

  public final Registry registry;
  public final TargetFactory targetFactory;
  public final Options options;
  public final ImageLoader.Builder builder;
  public final List<ImageLoadListener<Object>> decoders;
  public final Map<Class<?>, TypedFactory<?, ?>> factories;
  public final ModelRegistry modelRegistry;
  public final boolean enabled;
  public final int limit;
  @GuardedBy("this")
  @Nullable
  public ImageManager requestManager;

  public ImageLoadContext(
      @NonNull Context context,
      @NonNull ModelRegistry registry,
      @NonNull Registry imageRegistry,
      @NonNull TargetFactory targetFactory,
      @NonNull ImageLoader.Builder builder,
      @NonNull Map<Class<?>, TypedFactory<?, ?>> factories,
      @NonNull List<ImageLoadListener<Object>> decoders,
      @NonNull Options options,
      boolean enabled,
      int limit) {
    // Wraps the application context instead of the given one, so an Activity passed in is not held
    // by this object.
    super(context.getApplicationContext());
    this.modelRegistry = registry;
    this.registry = imageRegistry;
    this.targetFactory = targetFactory;
    this.builder = builder;
    this.decoders = decoders;
    this.factories = factories;
    this.options = options;
    this.enabled = enabled;
    this.limit = limit;
  }


  @NonNull
  public Options getOptions() {
    return options;
  }

  /**
   * Synchronized so that concurrent first calls build only one manager; builder.build().create()
   * runs only while the field is null, and later calls get the cached instance.
   */
  public synchronized ImageManager getRequestManager() {
    if (requestManager == null) {
      requestManager = builder.build().create();
    }
    return requestManager;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @NonNull
 @SuppressWarnings("unchecked")
 public <T> TypedFactory<?, T> getFactory(@NonNull Class<T> classType) {
   // An exact key match wins. Otherwise every entry whose key is a supertype of classType is
   // checked, and the last match in map iteration order is kept, so with both Object and Drawable
   // registered, a BitmapDrawable request can get either one depending on the map's order.
   TypedFactory<?, ?> result = factories.get(classType);
   if (result == null) {
     for (Map.Entry<Class<?>, TypedFactory<?, ?>> entry : factories.entrySet()) {
       if (entry.getKey().isAssignableFrom(classType)) {
         result = entry.getValue();
       }
     }
   }
   // With no match, the shared defaultFactory is cast to the requested type.
   return result == null ? (TypedFactory<?, T>) defaultFactory : (TypedFactory<?, T>) result;
 }

  @NonNull
  public ModelRegistry getModelRegistry() {
    return modelRegistry;
  }

  public int getLimit() {
    return limit;
  }

  @NonNull
   public Registry getRegistry() {
   return registry;
  }

  public List<ImageLoadListener<Object>> getDecoders() {
    return decoders;
  }

  @NonNull
  public <X> ViewTarget<ImageView, X> buildTarget(
      @NonNull ImageView view, @NonNull Class<X> classType) {
    return targetFactory.buildTarget(view, classType);
  }
}
