/*
 * Decides whether to ask the user for a runtime permission, and reports each outcome to
 * AdRequestManager.scheduleAdCheck as code 1 or 2. Two prompt timestamps are loaded from
 * InfoCollector storage when the shared instance is built, and recordRequest saves them again just
 * before each real prompt. The request paths compare the current time with them, so a real prompt
 * is allowed only once 24 hours have passed. Before a prompt, rationale text goes to a
 * PermissionStatementScheduler through markRequested, and showStatementNow runs when the result
 * arrives. showTipDialog offers to open the app's system settings page.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cyridor.yun.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper3 {
    public static final String KEY = StringDecoder.decode("");

    // 上次实际弹窗请求时间
    public long lastAskTime;
    // 上次实际弹窗请求（rationale 模式）时间
    public long lastAskTimeRationale;

    // 单例
    public static PermissionHelper3 instance;

    /**
     * One scheduler per helper, shared by both request paths: scheduleLaunch queues text before a
     * prompt, and showStatementNow is called on every grant or denial.
     */
    public PermissionStatementScheduler statementScheduler;

    /**
     * Reads both timestamps back from storage, so the 24-hour throttle still holds after a process
     * restart; the request methods treat a value of 0 as never asked.
     */
    public PermissionHelper3() {
        InfoCollector sp = new InfoCollector(AppBootstrap.getApplicationOrUtils(), StringDecoder.decode(""));
        // 加载上次 request 时间
        lastAskTime = sp.getTime(StringDecoder.decode(""));
        // 初始化 rationale 专用时间
        lastAskTimeRationale = sp.getTime(StringDecoder.decode(""));
        statementScheduler = new PermissionStatementScheduler();
    }

    /**
     * Lazily creates the shared helper; the second null check inside the lock keeps two threads
     * that both passed the first check from each building one.
     */
    public static PermissionHelper3 getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper3.class) {
                if (instance == null) {
                    instance = new PermissionHelper3();
                }
            }
        }
        return instance;
    }

    /**
     * Saves the current time under the given key, then updates the matching in-memory field so
     * later checks in this process see it without reloading storage; other keys are only saved.
     */
    public void recordRequest(String keyRequest) {
        long now = System.currentTimeMillis();
        InfoCollector sp = new InfoCollector(AppBootstrap.getApplicationOrUtils(), StringDecoder.decode(""));
        sp.saveTime(keyRequest, now);

        if (StringDecoder.decode("").equals(keyRequest)) {
            lastAskTime = now;
        } else if (StringDecoder.decode("").equals(keyRequest)) {
            lastAskTimeRationale = now;
        }
    }

    // 请求权限（不弹说明）
    public void requestPermission(Context context) {
        // When the token resolved from the context equals the decoded value, no prompt is made and
        // code 1 is reported at once.
        if (StringDecoder.decode("").equals(AppBootstrap.resolveToken(context))) {
            AdRequestManager.getInstance().scheduleAdCheck(1);
            return;
        }

        // 低于 Android 6.0 无需运行时申请
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StringDecoder.decode("");
            AdRequestManager.getInstance().scheduleAdCheck(1);
            return;
        }

        // Android 10+ 不申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            AdRequestManager.getInstance().scheduleAdCheck(2);
            return;
        }

        // 只有 API 23-28（Android 6.0-9.x）才动态申请权限
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            StringDecoder.decode("");
            AdRequestManager.getInstance().scheduleAdCheck(1);
            return;
        }

        long now = System.currentTimeMillis();
        // The window is 24*60*60*1000 = 86,400,000 ms; if the last ask was at T, a call at
        // T+90,000,000 prompts, while one at T+3,600,000 falls to the else branch and reports code
        // 2.
        if (lastAskTime == 0 || now - lastAskTime >= 24 * 60 * 60 * 1000L) {
            StringDecoder.decode("");

            // 记录真正弹窗的 request 时间
            recordRequest(StringDecoder.decode(""));

            // Passes empty text to the scheduler, so this path queues no explanation of its own.
            markRequested("");

            PermissionUtils.permission(StringDecoder.decode(""))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        // Whenever the library says a rationale is due, the request is repeated
                        // straight away without showing any explanation of this class's own.
                        @Override
                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            // 系统层必须的说明
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Runs on both results before the ad check, so the queued statement
                            // appears whether the user grants or denies.
                            statementScheduler.showStatementNow();

                            AdRequestManager.getInstance().scheduleAdCheck(1);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            statementScheduler.showStatementNow();

                            AdRequestManager.getInstance().scheduleAdCheck(2);
                        }
                    })
                    .theme(ScreenUtils::setFullScreen)
                    .request();
        } else {
            StringDecoder.decode("");
            AdRequestManager.getInstance().scheduleAdCheck(2);
        }
    }

    // 申请权限，支持 rationale 时弹窗确认
    public void requestWithFallback(
            final Activity activity,
            String permissionRationale,
            final Runnable onGranted,
            final Runnable onDenied
    ) {
        // Already granted: onGranted runs at once, and neither the timestamps nor the scheduler
        // are touched.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either case uses the decoded default
        // text.
        final String tipText = TextUtils.isEmpty(permissionRationale)
                ? StringDecoder.decode("") 
                : permissionRationale;

        // 24 小时内只弹窗一次（rationale 专用）
        long now = System.currentTimeMillis();
        // Unlike requestPermission, a throttled call here still reports denial and shows the tip
        // dialog, so the caller always gets one callback.
        if (lastAskTimeRationale != 0 && now - lastAskTimeRationale < 24 * 60 * 60 * 1000L) {
            StringDecoder.decode("");
            // 直接回调失败
            onDenied.run();
            // 仍然弹提示对话框
            showTipDialog(activity, tipText);
            return;
        }

        // 记录真正弹窗的 request 时间
        recordRequest(StringDecoder.decode(""));

        markRequested(tipText);

        // Start time used by onDenied to tell an instant denial from one the user took time over.
        final long requestStart = System.currentTimeMillis();
        final String finalReason = tipText;
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // 系统层必须的说明
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        statementScheduler.showStatementNow();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        statementScheduler.showStatementNow();
                        // The tip needs both lists non-empty and a reply within 500 ms: a request
                        // at 10,000 ms that is denied at 10,300 shows it, but one denied at 10,800
                        // does not; onDenied runs either way.
                        boolean isRationale = (deniedForever != null && !deniedForever.isEmpty());
                        boolean isCancelReq = (denied != null && !denied.isEmpty());
                        if (isRationale && isCancelReq && System.currentTimeMillis() - requestStart < 500) {
                            // 请求后很快被拒绝时弹出提示
                            showTip(PermissionHelper3.this, activity, finalReason);
                        }
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * 在给定实例上弹出提示对话框。
     */
    public static void showTip(
            PermissionHelper3 helper,
            Activity activity,
            String tipText
    ) {
        // Static entry point that just forwards to the given instance's showTipDialog.
        helper.showTipDialog(activity, tipText);
    }

    /**
     * 将说明文字交给调度器，安排展示。
     */
    public void markRequested(String permissionRationale) {
        // Only queues the text; showing it is left to showStatementNow.
        statementScheduler.scheduleLaunch(permissionRationale);
    }

    /**
     * 让调度器立即展示说明。
     */
    public void clearState() {
        // Resets no timestamps; it only makes the scheduler show its statement now.
        statementScheduler.showStatementNow();
    }

    /**
     * 弹出提示对话框，确认后跳转到应用设置页。
     */
    public final void showTipDialog(final Activity activity, String permissionRationale) {
        // The confirm action shows a toast and opens the settings page; the cancel action is
        // empty, so dismissing does nothing more.
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(
                StringDecoder.decode(""),
                permissionRationale,
                new Runnable() {
                    @Override public void run() {
                        ToastUtils.showLong(StringDecoder.decode(""));
                        Intent intent = new Intent(StringDecoder.decode(""));
                        // Uri.fromParts joins the decoded scheme with this app's package name,
                        // which points the settings intent at this app's own page.
                        intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
                        // Opens the settings screen as a new task, separate from the calling
                        // activity's task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                },
                new Runnable() {
                    @Override public void run() {
                    }
                }
        );
    }
}
