/*
 * Adapts an Android Drawable to a Glide Resource, estimating its memory size from the drawable's
 * intrinsic dimensions and giving its runtime class as the resource class.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Null in gives null out, so callers can pass an optional drawable straight through.
     */
    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource(drawable);
        } else {
            return null;
        }
    }

    // estimated byte size at 4 bytes per pixel, at least 1
    @Override
    public int getSize() {
        // For example, a 10 by 20 drawable gives 800, and a zero dimension gives 0, which is
        // raised to 1.
        return Math.max(4 * 1 * drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth(), 1);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle() {

    }
}
