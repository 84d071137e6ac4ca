/*
 * Supplies a reward-video ad loader that passes every constructor argument unchanged to
 * RewardVideoAdAgent and overrides only the source-type query, so all other behaviour is inherited
 * from that parent.
 */
package unnamed;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 激励视频
 */
public class RewardVideoLoader extends RewardVideoAdAgent {

    /**
     * Forwards all six arguments to the superclass constructor in the same order and adds no state
     * of its own.
     */
    public RewardVideoLoader(Context context, AdSource slot, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adCallback, AdWorkerParams adExtraInfo, String reqId) {
        super(context, slot, positionConfigItem, adCallback, adExtraInfo, reqId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224046L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Always REWARD_VIDEO: the value is fixed before the checks and nothing after reassigns
        // it.
        return type;
    }

}
