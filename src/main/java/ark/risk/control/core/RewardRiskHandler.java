package ark.risk.control.core;

import android.content.Context;

import risk.device.state.core.DeviceStateReporter;

/**
 * Reports a reward video's risk signals when it closes (whether the page was closed early, that it was a reward
 * video): the same report as the device-state one.
 */
public class RewardRiskHandler {

    private final Context context;

    public RewardRiskHandler(Context context) {
        this.context = context;
    }

    public void handle(boolean ipReport, String deviceState, boolean ipChanged, Boolean closeAdPage,
                       boolean virtualApk, boolean rewardVideo, String extraKey, String extraValue) {
        if (context == null) {
            return;
        }
        new DeviceStateReporter(context).report(ipReport, deviceState, ipChanged, closeAdPage, virtualApk,
                rewardVideo, extraKey, extraValue);
    }
}
