/*
 * Guards OuidSdk.Holder.instance behind an init-first check. init records the SDK's init result in
 * featureFlagOne and sets featureFlagTwo; isEnabled and getOuid throw until then, afterwards
 * returning that result or the "OUID" identifier.
 */
package unnamed;

import android.content.Context;

public class OuidProvider {

    public static void init(Context context) {
        FeatureFlags.featureFlagOne = OuidSdk.Holder.instance.init(context.getApplicationContext());
        FeatureFlags.featureFlagTwo = true;
    }

    public static boolean isEnabled() {
        if (FeatureFlags.featureFlagTwo) {
            return FeatureFlags.featureFlagOne;
        } else {
            throw new RuntimeException("SDK Need Init First!");
        }
    }

    public static String getOuid(Context context) {
        if (FeatureFlags.featureFlagTwo) {
            return OuidSdk.Holder.instance.getIdentifier(context.getApplicationContext(), "OUID");
        } else {
            throw new RuntimeException("SDK Need Init First!");
        }
    }
}
