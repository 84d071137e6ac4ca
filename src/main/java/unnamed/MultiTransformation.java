/*
 * Chains Glide transformations so that each one's output feeds the next. Intermediate resources
 * are recycled along the way. The disk cache key, equals and hashCode all come from the ordered
 * list, so the same transformations in the same order give equal objects and equal keys. The
 * constructor throws IllegalArgumentException when given no transformations.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation<T> implements Transformation<T> {

    public final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            // Arrays.asList keeps the varargs order, and that order drives transform, the digest
            // and equals.
            this.transformations = Arrays.asList(transformations);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation)o;
            return this.transformations.equals(other.transformations);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        Iterator<? extends Transformation<T>> iterator = this.transformations.iterator();

        while(iterator.hasNext()) {
            // Each transformation adds to the same digest in turn, so reordering the
            // transformations changes the cache key.
            iterator.next().updateDiskCacheKey(messageDigest);
        }

    }

    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height) {
        Resource<T> current = resource;
        Iterator<? extends Transformation<T>> iterator = this.transformations.iterator();

        while(iterator.hasNext()) {
            Transformation<T> transformation = iterator.next();
            Resource<T> transformed = transformation.transform(context, current, width, height);
            // A replaced intermediate is recycled, but never the caller's input and never a
            // resource the transformation returned unchanged. Example: with A giving r1 and B
            // giving r2, r1 is recycled after B runs.
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }

            current = transformed;
        }

        return current;
    }

}
