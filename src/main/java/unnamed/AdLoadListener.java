package unnamed;

import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * Ad callbacks of a tool page: the SDK's showed and show-failed (with its error) calls reach
 * {@link #onAdShown()} and {@link #onAdError(AdError3)}; the others keep the SDK's names.
 */
public class AdLoadListener extends AdListener implements IAdListener2 {

    public void onAdShown() {
    }

    public void onAdError(AdError3 error) {
    }

    @Override
    public void onAdShowed() {
        onAdShown();
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        onAdError(errorInfo == null ? new AdError3(0, null) : new AdError3(errorInfo.getCode(), errorInfo.getMessage()));
    }

    @Override
    public void onAdExtraReward(AdExtraReward extraReward) {
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
    }
}
