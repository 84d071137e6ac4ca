package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Utility functions for ContentProvider related operations.
 */
public final class MediaUriUtils {
    public static boolean isVideo(Uri uri) {
        return uri.getPathSegments().contains("video");
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    public static boolean isMediaVideo(Uri mediaUri) {
        return isMediaUri(mediaUri) && isVideo(mediaUri);
    }

    public static boolean isMediaImage(Uri mediaUri) {
        return isMediaUri(mediaUri) && !isVideo(mediaUri);
    }

    /**
     * Check if the width or height of image meets the limit.
     * MAX allowed size is 512(width) * 384(height)
     */
    public static boolean isWithinLimit(int width, int height) {
        return !(width == Integer.MIN_VALUE || height == Integer.MIN_VALUE|| width > 512 || height > 384);
    }
}
