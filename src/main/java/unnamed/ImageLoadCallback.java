package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Hears an image load of Universal Image Loader; callers override the steps they need.
 */
public class ImageLoadCallback extends SimpleImageLoadingListener {
}
