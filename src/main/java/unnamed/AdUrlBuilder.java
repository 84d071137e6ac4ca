package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * A page's link with the ad path it was opened from (activity entrance and source) as query parameters.
 */
public class AdUrlBuilder {

    public static String build(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter(StringDecoder.decode(""), path.getActivityEntrance())
                .appendQueryParameter(StringDecoder.decode(""), path.getActivitySource())
                .build().toString();
    }
}
