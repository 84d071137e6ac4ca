/*
 * Builds a product key once and keeps it in a static field: the configured key plus the app id,
 * or, with no configured key, the product id between a decoded prefix and suffix.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

public class ProductKeyCache {

	public static String cached;

	public static String getProductKey(Context context) {
		// Any non-empty cached value is returned even if the config changes later.
		if (!TextUtils.isEmpty(cached)) {
			return cached;
		}

		String result = null;
		String productKey = AdServiceHolder.getInstance().getConfig().getProductKey();
		if (TextUtils.isEmpty(productKey)) {
			result = StringDecoder.decode("HAYCAANu") + AdServiceHolder.getInstance().getProductInfo().getPrdId() + StringDecoder.decode("cg==");
		}else {
			result = productKey + AppUtils2.getAppId(context);
		}
		cached = result;
		return result;
	}
}
