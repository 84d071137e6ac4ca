package unnamed;

import com.calvevan.app.StringDecoder;

/** The product that the app is with the launch server: ids, name, platform. */
public class ProductInfo {

    private static final ProductInfo CURRENT = new ProductInfo();

    private final String productId = StringDecoder.decode("");
    private final String productName = StringDecoder.decode("");
    private final String platform = StringDecoder.decode("");

    public static ProductInfo getCurrent() {
        return CURRENT;
    }

    public static String getAppId() {
        return StringDecoder.decode("");
    }

    public String getProductId() {
        return productId;
    }

    public String getPrdId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPlatform() {
        return platform;
    }
}
