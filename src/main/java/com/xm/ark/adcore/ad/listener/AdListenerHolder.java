package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * 广告位的监听：把每个回调交给调用方的监听，以及另外登记的监听（{@code AdWorker.addListener}）。
 * 调用方的监听不是 {@link IAdListener2} 时，带错误信息的展示失败按 {@link IAdListener#onAdShowFailed()} 回调。
 */
public class AdListenerHolder implements IAdListener2 {

    private IAdListener listener;
    private final List<IAdListener> listeners;

    public AdListenerHolder(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * 换掉调用方的监听（null：之后不再回调调用方）。
     */
    public void skip(IAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
        for (IAdListener l : listeners) {
            l.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onAdFailed(msg);
        }
        for (IAdListener l : listeners) {
            l.onAdFailed(msg);
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
        for (IAdListener l : listeners) {
            l.onAdClicked();
        }
    }

    @Override
    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
        for (IAdListener l : listeners) {
            l.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) {
            listener.onAdShowFailed();
        }
        for (IAdListener l : listeners) {
            l.onAdShowFailed();
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(errorInfo);
        } else if (listener != null) {
            listener.onAdShowFailed();
        }
        for (IAdListener l : listeners) {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdShowFailed(errorInfo);
            } else {
                l.onAdShowFailed();
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
        for (IAdListener l : listeners) {
            l.onAdClosed();
        }
    }

    @Override
    public void onRewardFinish() {
        if (listener != null) {
            listener.onRewardFinish();
        }
        for (IAdListener l : listeners) {
            l.onRewardFinish();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
        for (IAdListener l : listeners) {
            l.onSkippedVideo();
        }
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) {
            listener.onVideoFinish();
        }
        for (IAdListener l : listeners) {
            l.onVideoFinish();
        }
    }

    @Override
    public void onStimulateSuccess() {
        if (listener != null) {
            listener.onStimulateSuccess();
        }
        for (IAdListener l : listeners) {
            l.onStimulateSuccess();
        }
    }

    @Override
    public void onAdExtraReward(AdExtraReward extraReward) {
        if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdExtraReward(extraReward);
        }
        for (IAdListener l : listeners) {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdExtraReward(extraReward);
            }
        }
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onStimulateFail(errorInfo);
        }
        for (IAdListener l : listeners) {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onStimulateFail(errorInfo);
            }
        }
    }
}
