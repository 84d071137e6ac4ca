/*
 * Wraps every builder call of RequestBuilder in an override that delegates to the superclass and
 * casts the result back to GlideRequest. Chained calls therefore keep the GlideRequest type and
 * its TranscodeType argument, so a caller can set a model, placeholder, cache strategy, size and
 * listeners in one expression. The class keeps no state of its own. Everything passed in goes
 * unchanged to RequestBuilder, and each cast relies on the superclass returning a GlideRequest at
 * runtime.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * TranscodeType is the result type the built request produces; Cloneable goes with the clone
 * override below, whose covariant return type spares callers a cast.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * All four arguments go straight to RequestBuilder; this constructor adds no checks or fields.
     */
    public GlideRequest(@NonNull ImageLoader imageLoader, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(imageLoader, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setPlaceholder(@Nullable Drawable drawable) {
        // The cast succeeds only when the object the superclass returns is a GlideRequest at
        // runtime; otherwise a ClassCastException is thrown here instead of at a later chained
        // call.
        return (GlideRequest<TranscodeType>) super.setPlaceholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyRequestOptions(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.applyRequestOptions(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> setOption(
            @NonNull BooleanOptionKey<Y> booleanOptionKey,
            @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.setOption(booleanOptionKey, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setPlaceholderResId(@DrawableRes int resourceId) {
        // The raw GlideRequest cast is converted to GlideRequest<TranscodeType> unchecked, so only
        // the class is verified at runtime, never the type argument; callers see the same type as
        // with the generic casts.
        return ( GlideRequest) super.setPlaceholderResId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setDownsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return ( GlideRequest) super.setDownsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setSizeMultiplier(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // FloatRange from 0 to 1 is only a lint hint; nothing here rejects a value outside it, so
        // any enforcement is left to the superclass.
        return ( GlideRequest) super.setSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return ( GlideRequest) super.setCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setFlagOne(boolean onlyRetrieveFromCache) {
        // The boolean is passed through unchanged; this override attaches no meaning to true or
        // false.
        return ( GlideRequest) super.setFlagOne(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setFlagTwo(boolean isEnabled) {
        return ( GlideRequest) super.setFlagTwo(isEnabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disableTransitions() {
        return ( GlideRequest) super.disableTransitions();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setFallbackResId(
            @DrawableRes int fallbackResourceId) {
        return ( GlideRequest) super.setFallbackResId(fallbackResourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyTheme(
            @Nullable Resources.Theme theme) {
        return ( GlideRequest) super.applyTheme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setThumbnail(float sizeMultiplier) {
        // This float overload differs from setThumbnailRequest below, which takes a listener; both
        // simply forward their argument.
        return ( GlideRequest) super.setThumbnail(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setThumbnailRequest(
            @Nullable ImageLoadListener<TranscodeType> imageLoadListener) {
        // A null listener is allowed by the annotation and forwarded as is.
        return (GlideRequest) super.setThumbnailRequest(imageLoadListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        return ( GlideRequest) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setListener(@NonNull Target<?> target) {
        // Target<?> accepts a target of any type argument, not only TranscodeType.
        return (GlideRequest) super.setListener(target);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setModel(@Nullable Object model) {
        return ( GlideRequest) super.setModel(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setStringModel(@Nullable String url) {
        // A null url is forwarded without a check.
        return ( GlideRequest) super.setStringModel(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setTranscodeClass(@NonNull Class<?> transcodeClass) {
        // The Class<?> argument is not tied to TranscodeType, so the returned object's declared
        // type argument is not checked against it.
        return ( GlideRequest) super.setTranscodeClass(transcodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setTransitionOptions(
            @NonNull TypedFactory<?, ? super TranscodeType> transitionOptions) {
        return ( GlideRequest) super.setTransitionOptions(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setErrorDrawable(@Nullable Drawable errorDrawable) {
        return ( GlideRequest) super.setErrorDrawable(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setOverrideSize(int width, int height) {
        // Width and height are forwarded unvalidated; zero or negative values reach the superclass
        // unchanged.
        return ( GlideRequest) super.setOverrideSize(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull CacheKey2 cacheKey2) {
        return ( GlideRequest) super.signature(cacheKey2);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Unlike the other overrides this one is not marked NonNull; the cast to the raw type is
        // again unchecked for TranscodeType.
        return (GlideRequest) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setPriority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.setPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> setErrorRequest(@Nullable ImageLoadListener<TranscodeType> imageLoadListener) {
        // Last override: the nullable error listener is forwarded unchanged, like the thumbnail
        // listener.
        return (GlideRequest<TranscodeType>) super.setErrorRequest(imageLoadListener);
    }
}
