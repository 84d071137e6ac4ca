/*
 * An interaction-type ad view. It forwards every constructor argument unchanged to BaseAdView and
 * keeps no state of its own. It overrides only two methods: show, which hands the activity to
 * showAd, and getAdSourceType, which reports AdSourceType.INTERACTION.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.global.AdSourceType;

public class InteractionAdView extends BaseAdView {

    /**
     * All six arguments go straight to BaseAdView in the same order, so any null or validation
     * rules are the superclass's.
     */
    public InteractionAdView(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem obj, AdCallback adCallback, AdExtraInfo adExtraInfo, String adStrategy) {
        super(context, adSlot, obj, adCallback, adExtraInfo, adStrategy);
    }

    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // showAd is not declared here, so it comes from the BaseAdView hierarchy, and the activity
        // is passed to it as is.
        showAd(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224636L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The source type is a constant, so every call returns INTERACTION whatever the ad's
        // state.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224636L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }
}
