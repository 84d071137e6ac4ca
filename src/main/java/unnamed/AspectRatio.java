package unnamed;

import com.otaliastudios.cameraview.size.Size;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

/**
 * 宽高比。
 * <p>
 * You can create your own aspect ratios by manually calling {@link #of(int, int)} or
 * {@link #fromSize(Size)}.
 * <p>
 * Aspect ratios are immutable. and reduced to their canonical form.
 */
public class AspectRatio implements Comparable<AspectRatio> {

    /**
     * A cache of instances so we avoid re-creation.
     */
    @VisibleForTesting
    public static final HashMap<String, AspectRatio> cache = new HashMap<>(16);

    /**
     * Creates an AspectRatio instance.
     */
    @NonNull
    public static AspectRatio of(int horizontal, int vertical) {
        int gcd = AspectRatio.gcd(horizontal, vertical);
        if (gcd > 0) {
            horizontal /= gcd;
        }
        if (gcd > 0) {
            vertical /= gcd;
        }
        String key = horizontal + ":" + vertical;
        AspectRatio result = cache.get(key);
        if (result == null) {
            result = new AspectRatio(horizontal, vertical);
            cache.put(key, result);
        }
        return result;
    }

    /**
     * Creates an {@link AspectRatio} given a {@link Size}. If the size ratio is not reduceable
     * to a "simple" ratio, like 1280x768, the result will be a calculated AspectRatio though
     * with possibly big horizontal and vertical values.
     */
    @NonNull
    public static AspectRatio fromSize(@NonNull Size size) {
        return AspectRatio.of(size.getWidth(), size.getHeight());
    }

    /**
     * Creates an AspectRatio instance given a string representation such as "4:3".
     */
    @NonNull
    public static AspectRatio parse(@NonNull String str) {
        String[] split = str.split(":");
        if (split.length != 2) {
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        }
        return AspectRatio.of(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
    }

    /**
     * Calculates the greatest common divisor for two integers, used to reduce the
     * aspect ratio when creating or parsing it.
     */
    public static int gcd(int a, int b) {
        while (b != 0) {
            int c = a;
            a = b;
            b = c % b;
        }
        return a;
    }


    /** The horizontal ratio. */
    public final int width;

    /** The vertical ratio. */
    public final int height;

    public AspectRatio(int horizontal, int vertical) {
        this.width = horizontal;
        this.height = vertical;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(ratio());
    }

    @NonNull
    @Override
    public String toString() {
        return width + ":" + height;
    }

    /**
     * Two aspect ratios are equal when their float ratios are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof AspectRatio) {
            return ((AspectRatio) obj).ratio() == ratio();
        } else {
            return false;
        }
    }

    /**
     * Returns the ratio represented as float.
     */
    public float ratio() {
        return (float) width / (float) height;
    }

    /**
     * Returns true if the ratio of the given size differs from this ratio by at most
     * the given precision.
     */
    public boolean matches(@NonNull Size size, float precision) {
        float ratio = AspectRatio.fromSize(size).ratio();
        return Math.abs(ratio() - ratio) <= precision;
    }

    /**
     * Creates an inverse of this ratio.
     */
    @NonNull
    public AspectRatio inverse() {
        return AspectRatio.of(height, width);
    }

    @Override
    public int compareTo(@NonNull AspectRatio another) {
        return Float.compare(ratio(), another.ratio());
    }
}
