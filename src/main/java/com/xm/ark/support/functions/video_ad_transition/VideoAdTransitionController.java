/*
 * A process-wide singleton that shows a transition dialog, loads an ad through AdWorker, grants a
 * reward when the ad reports reward completion, and then tears everything down.
 * showTransitionIfNeed is the entry point and ignores calls that come within 2 s of the last
 * accepted one. lastShowTime also sets how long a loaded ad waits before it shows. The dialog,
 * listener, worker and request live in fields that dismissAll clears, so each show's state carries
 * over until the next show replaces it.
 */
package com.xm.ark.support.functions.video_ad_transition;

import static com.calvevan.app.StringDecoder.skip;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.lang.ref.WeakReference;

public class VideoAdTransitionController {
    /**
     * volatile lets the double-checked locking in getIns publish a fully built instance.
     */
    private static volatile VideoAdTransitionController instance;

    /**
     * When true, the ad shows as soon as it loads, with no minimum wait. It is set only in the
     * branch of showTransitionIfNeed that shows no dialog.
     */
    private boolean adReady = false;
    private SceneAdRequest adRequest;
    private long lastShowTime;

    private WatchAdDelegateDialog watchAdDialog;
    private TransitionDismissListener dismissListener;

    private AdWorker adWorker;

    private VideoAdTransitionController() {
    }

    public static VideoAdTransitionController getIns() {
        if (instance == null) {
            synchronized (VideoAdTransitionController.class) {
                if (instance == null) {
                    instance = new VideoAdTransitionController();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the Activity only through a weak reference, so a pending task does not keep the
     * Activity alive. It does nothing if the Activity has been collected.
     */
    private final RunnableWithContext showAdTask = new RunnableWithContext() {
        @Override
        public void run() {
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.show(mActivityWeakReference.get());
            }
        }
    };

    /**
     * Wrapped in a Runnable so that dismissAll can be posted with a delay through ThreadUtils.
     */
    private Runnable dismissRunnable = () -> dismissAll();

    // 发放奖励
    private void grantReward() {
        // Runs from onRewardFinish. A null result or a failure shows nothing.
        JindouFloatController.getInstance().requestReward(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig data) {
                if (data != null) {
                    //弹框
                    GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
                    bean.setReward(data.getCoin());
                    bean.setIsShowMoreBtn(1);
                    bean.setMoreBtnJumpType(-1);
                    bean.setMoreBtnText(skip(""));
                    bean.setFlowPosition(skip(""));
                    bean.setIsShowAd(1);

                    // Passes the adRequest field, which holds the request from the most recent
                    // loadAd.
                    AdCoreConfig.showGeneralWinningDialog(bean, adRequest);
                }
            }

            @Override
            public void onFail(String errCode) {
                // 领取失败时不做处理
            }
        });
    }

    private void loadAd(Activity activity, SceneAdRequest config) {
        // Each call replaces both fields, so later callbacks and grantReward use this request and
        // this worker.
        adRequest = config;
        adWorker = new AdWorker(activity, config);
        adWorker.setListener(new AdListener() {
            /**
             * 广告组件数据拉取成功
             */
            @Override
            public void onAdLoaded() {
                if (adReady) {
                    showAdTask.runWithContext(activity);
                } else {
                    // Waits for the rest of the 2 s since the show started. For example, an ad
                    // that loads 500 ms after showTransitionIfNeed waits a further 1,500 ms.
                    ThreadUtils.runInUIThreadDelayed(() -> {
                        showAdTask.runWithContext(activity);
                    }, 2000 - (System.currentTimeMillis() - lastShowTime)); // 距离开始至少间隔2秒再展示
                }
            }

            /**
             * 广告组件展示失败
             * @param error 失败原因
             */
            @Override
            public void onAdFailed(String error) {
                ToastUtils.makeText(activity, skip(""), Toast.LENGTH_SHORT).show();
                // A failed ad shows a toast and then tears down the dialog and the listener just
                // as a normal close does.
                dismissRunnable.run();
            }

            /**
             * 当广告页面被完全关闭时的回调
             */
            @Override
            public void onAdClosed() {
                dismissRunnable.run();
            }

            /**
             *广告激励成功回调
             *
             */
            @Override
            public void onRewardFinish() {
                grantReward();
            }
        });

        adWorker.load();
    }

    /**
     * Dialog and listener are nulled after use, so a second call does not dismiss or notify them
     * again. The destroyed worker stays in adWorker until the next loadAd replaces it.
     */
    private void dismissAll() {
        if (watchAdDialog != null) {
            watchAdDialog.dismiss();
            watchAdDialog = null;
        }
        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    public void showTransitionIfNeed(Context context, VideoAdTransitionBean bean, TransitionDismissListener listener) {
        // Example: calls at t and t+1,500 ms. The second returns at once without touching any
        // state or calling its listener.
        if (System.currentTimeMillis() - lastShowTime < 2000) {
            return;
        } else {
            lastShowTime = System.currentTimeMillis();
        }
        // Reset on every accepted show, so a value from an earlier show cannot skip the 2 s wait.
        adReady = false;
        dismissListener = listener;
        if (context instanceof Activity) {
            watchAdDialog = new WatchAdDelegateDialog(context); //必须依赖activity
            // With no ad id nothing loads, and the teardown runs after 2 s.
            if (!TextUtils.isEmpty(bean.getAdId())) {
                loadAd((Activity) context, bean.getAdRequest());
            } else {
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000);
            }
            // Which of the three branches runs depends on the decoded type string.
            String type = skip("");
            if (TextUtils.equals(type, skip(""))) {
                String subType = "";
                if (TextUtils.isEmpty(subType)) {
                    subType = skip("");
                }
                bean.setTips(subType);
                watchAdDialog.show(bean);
            } else if (TextUtils.equals(type, skip(""))) {
                String subType = "";
                if (TextUtils.isEmpty(subType)) {
                    subType = skip("");
                }
                bean.setTips(subType);

                watchAdDialog.show(bean);
            } else {
                // This branch shows no dialog. The ad shows as soon as it loads, or the teardown
                // is posted at once when there is no ad id.
                if (!TextUtils.isEmpty(bean.getAdId())) {
                    adReady = true; // 直接展示
                } else {
                    ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
                }
            }
        } else {
            skip("");
            skip("");
            // A context that is not an Activity gets no dialog and no ad. Only the teardown runs,
            // which still notifies the listener.
            ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
        }
    }

    /**
     * Called at most once per show, because dismissAll clears it after the call.
     */
    public interface TransitionDismissListener {
        void dismiss();
    }

    private abstract static class RunnableWithContext implements Runnable {
        protected WeakReference<Activity> mActivityWeakReference;

        /**
         * Stores the reference before calling run, because run reads mActivityWeakReference.
         */
        protected void runWithContext(Activity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
            run();
        }
    }
}
