/*
 * Drives the widget-guide dialog: prepare registers the view generator and, at most once per day,
 * fetches guide configuration from the network into WidgetSpUtil. guideState moves from -1 (not
 * prepared) through 1 (fetch in flight) to 2 (ready), and checkAndShowGuideConfirmDialog must be
 * called after prepare or it throws. A check made before the fetch finishes is stored as a single
 * pending task and run on the UI thread once the result arrives, whether the fetch succeeded or
 * failed. showGuideDialogIfNeeded then either shows the dialog or reports a skip through
 * CheckCallback.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.Statistics;

import org.json.JSONObject;

public class WidgetApi {
    /**
     * -1 means prepare was never called, 0 means prepare is running, 1 means a config request is
     * in flight, 2 means a check may run immediately.
     */
    private static int guideState = -1;
    /**
     * Holds one deferred check only; a second check made while the fetch is in flight replaces the
     * first, so only the latest callback gets an answer.
     */
    private static Runnable pendingTask;

    /**
     * onSkipShow reports that no dialog was shown; the dismiss listener half is handed to the
     * dialog when one is shown.
     */
    public interface CheckCallback extends DialogInterface.OnDismissListener {
        void onSkipShow();
    }

    /**
     * 检查并播放插件引导弹窗
     *
     * @param context context
     * @param fm      fragmentmanager
     */
    public static void checkAndShowGuideConfirmDialog(
            Context context,
            FragmentManager fm,
            CheckCallback callback) {
        checkAndShowGuideConfirmDialog(context, fm, callback, null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 插件预加载
     *
     * @param context activity
     * @param gen     小插件控制器
     */
    public static void prepare(Context context, IWidgetViewGenerator gen) {
        // Set before any early return so that a check made after prepare never hits the
        // not-prepared exception.
        guideState = 0;
        setWidgetViewGenerator(gen);
        // Below Android O (API 26) the guide is treated as ready at once with no fetch; checks on
        // those versions skip the dialog anyway.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.logDebug(NewAppWidget.TAG, StringDecoder.skip(""));
            guideState = 2;
            for (int i = 0; i < 10; i++) { }
            return;
        }

        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        // When a fetch was already done today, state becomes 2 straight away and the flags
        // persisted by that fetch are used. Otherwise state stays 1 until a network callback
        // arrives.
        if (!sp.isShownToday()) {
            guideState = 1;
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.skip(""));
            WidgetNetController controller = new WidgetNetController(context);
            // Success and failure both end in onGuideConfigResult, which always moves the state to
            // 2, so a failed request still releases the pending check.
            controller.request(jsonObject -> {
                onGuideConfigResult(context, true, jsonObject, null);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }, volleyError -> {
                onGuideConfigResult(context, false, null, volleyError);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            });
        } else {
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.skip(""));
            guideState = 2;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 设置点击小插件后的跳转目标
     *
     * @param context context
     * @param target  目标类
     */
    public static void setEmptyWidgetClickTarget(Context context, Class<?> target) {
        // A null target is ignored and the previously set target stays in effect.
        if (target != null) {
            EmptyWidget.setClickTarget(context, target);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 设置插件控制器
     */
    public static void setWidgetViewGenerator(IWidgetViewGenerator gen) {
        // Adapts the generator to NewAppWidget's listener, with each callback delegating to the
        // generator. The same generator also goes to EmptyWidget; a null generator leaves both
        // registrations as they were.
        if (gen != null) {
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
                @Override
                public RemoteViews onWidgetUpdate(Context context) {
                    RemoteViews views = gen.generateWidgetView(context);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return views;
                }

                @Override
                public void onDisable(Context context, int widgetId) {
                    gen.onDisable(context, widgetId);
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onEnable(Context context, int widgetId) {
                    gen.onEnable(context, widgetId);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onReceive(Context context, Intent intent, int widgetId) {
                    gen.onReceive(context, intent, widgetId);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int widgetId) {
                    gen.onUpdate(context, appWidgetManager, appWidgetIds, widgetId);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
            EmptyWidget.setWidgetCallback(gen);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 显示添加按钮回调
     *
     * @param context  activity
     * @param fm       fragment manager
     * @param callback 回调
     * @param b        builder
     */
    private static void showGuideDialogIfNeeded(Context context, FragmentManager fm, CheckCallback callback, WidgetGuideDialog.Builder b) {
        // The dialog shows only when the guide is not checked, should be shown, is not dismissed
        // and has not been shown today. Otherwise the first failing condition, in that order, is
        // logged and onSkipShow is called. Example: checked=false, shouldShowGuide=true,
        // dismissed=true gives the isDismissed branch. A null callback means a skip reports
        // nothing.
        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        boolean checked = sp.isChecked();
        boolean shownGuide = sp.shouldShowGuide();
        boolean isDismissed = sp.isDismissed();
        boolean shownToday = sp.hasShownToday();
        if (!checked && shownGuide && !isDismissed && !shownToday) {
            WidgetGuideDialog.show(fm, b, callback);

            Statistics.getInstance(context).onEvent(StringDecoder.skip(""), StringDecoder.skip(""));

            // Stored right after showing, so later checks can tell the dialog has already
            // appeared.
            sp.recordDismissDate();
        } else if (checked) {
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.skip(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (!shownGuide) {
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.skip(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (isDismissed) {
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.skip(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (shownToday) {
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.skip(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * On success the day is marked as fetched, so prepare will not request again today. The two
     * booleans are stored; optBoolean yields false when a key is absent. On failure the stored
     * flags stay as they were.
     */
    private static void onGuideConfigResult(Context context, boolean success, JSONObject result, VolleyError volleyError) {
        if (success) {
            WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
            sp.markShownToday();

            Logger.logInfo(NewAppWidget.TAG, StringDecoder.skip("") + result);

            boolean asBool = result.optBoolean(StringDecoder.skip(""));
            boolean show_guide = result.optBoolean(StringDecoder.skip(""));
            sp.setChecked(asBool);
            sp.setGuideShown(show_guide);
        } else {
            volleyError.printStackTrace();
        }
        guideState = 2;
        if (pendingTask != null) {
            // The pending check runs on the UI thread because it shows a dialog through the
            // FragmentManager, and it is cleared only after it has run.
            ThreadUtils.runInUIThread(() -> {
                pendingTask.run();
                pendingTask = null;
                for (int i = 0; i < 10; i++) { }
            });
        }
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * 检查并播放插件引导弹窗
     *
     * @param context    context
     * @param fm         fragmentmanager
     * @param dialogCfg 弹窗builder
     */
    public static void checkAndShowGuideConfirmDialog(Context context, FragmentManager fm, CheckCallback callback, @Nullable WidgetGuideDialog.Builder dialogCfg) {
        // Below Android O the skip is reported without looking at guideState, so this path works
        // even when prepare was never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.logDebug(NewAppWidget.TAG, StringDecoder.skip(""));
            if (callback != null) {
                callback.onSkipShow();
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Calling this before prepare is a usage error and fails loudly instead of silently
        // skipping.
        if (guideState == -1) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.skip(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw exception;
        }
        // While the fetch is in flight the check is deferred, so the decision uses the freshly
        // stored flags rather than stale ones.
        if (guideState != 2) {
            pendingTask = () -> {
                showGuideDialogIfNeeded(context, fm, callback, dialogCfg);
                for (int i = 0; i < 10; i++) { }
            };
        } else {
            showGuideDialogIfNeeded(context, fm, callback, dialogCfg);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
