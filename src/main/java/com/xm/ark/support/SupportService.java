/*
 * Implements the support-module service by turning each request into an Android activity launch,
 * or by handing it to FunctionEntrance or AddCoinDialog. Launches build an Intent with
 * FLAG_ACTIVITY_NEW_TASK set, because the Context they start from may not be an Activity. Some
 * methods start from the caller's context through AppUtils.startActivitySafely. The
 * showGeneralWinningDialog variants instead use the application context from AdCoreConfig and call
 * startActivity directly. Extras are stored under keys from StringDecoder, so the receiving
 * activities must read with the same keys.
 */
package com.xm.ark.support;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.views.others.AddCoinDialog;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SupportService extends BaseModuleService implements ISupportService {


    @Override
    public void openJddDialog(Context context, int taskId, long uniqueTag, SceneAdPath scenePath) {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Shared launch path: a caller-supplied Intent is reused so its extras travel with it, and
     * null gets a fresh empty Intent; setClass then overrides whatever target the caller had set.
     */
    private void startActivityCommon(Context context, Class<?> clazz, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, clazz);

        // setFlags replaces any flags already on a caller's Intent with only
        // FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs in order to start an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);

        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    public SupportService() {
    }

    /**
     * The JSON bean goes straight to AddCoinDialog.open without any field being read or checked
     * here.
     */
    @Override
    public void openAddCoinDialog(Context context, JSONObject bean) {
         AddCoinDialog.open(context,bean);

         for (int i = 0; i < 10; i++) {

         }
    }

    /**
     * modelType 2 selects GeneralWinningDialog2, and every other value, such as 0, 1 or -1, falls
     * back to GeneralWinningDialog; the message and scene path ride along as extras.
     */
    @Override
    public void LaunchGeneralDialog(Context context, int modelType, String message, SceneAdPath scenePath) {
        Intent intent = new Intent();
        if (modelType == 2) {
            intent.setClass(context, GeneralWinningDialog2.class);
        } else {
            intent.setClass(context, GeneralWinningDialog.class);
        }
        intent.putExtra(StringDecoder.decrypt(""),message);
        intent.putExtra(StringDecoder.decrypt(""),scenePath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);

        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }


    @Override
    public void launchAgreementPage(Context context) {
        // Opening the agreement page is left entirely to FunctionEntrance, which receives the
        // caller's context unchanged.
        FunctionEntrance.launchAgreementPage(context);

        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    @Override
    public void launchPolicyPage(Context context) {
         FunctionEntrance.launchPolicyPage(context);

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void launchWithdrawActivity(Context context) {
        // A null Intent makes startActivityCommon build a fresh one, so the withdraw page is
        // opened with no extras.
        startActivityCommon(context, WithdrawActivity.class, null);

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void recordLastAutoShowRewardDialogTime(String source) {
         if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean adModuleExcitationBean) {

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Always returns false, so callers are never told to show a play-end dialog, whatever bean
        // they pass.
        return false;
    }

    @Override
    public void showSignInDialog(String source, SceneAdPath position) {

        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void showSignInDialog(SignInDialogBean signInDialogBean, SceneAdPath position) {

        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean message, @NonNull SceneAdPath scenePath) {

        // Unlike LaunchGeneralDialog, no caller context is taken here: the application context
        // from AdCoreConfig is used, which is why NEW_TASK must be set before startActivity runs.
        Intent in = new Intent(AdCoreConfig.getContext(), GeneralWinningDialog.class);

        // putExtra binds to a Serializable or Parcelable overload here, so
        // GeneralWinningDialogBean has to be one of those for the bean to reach the dialog.
        in.putExtra(StringDecoder.decrypt(""),message);

        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        in.putExtra(StringDecoder.decrypt(""),scenePath);
        AdCoreConfig.getContext().startActivity(in);


        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * 展示通用弹窗
     */
    @Override
    public void showGeneralWinningDialog2(GeneralWinningDialogBean bean, @NonNull SceneAdPath scenePath) {
        // Same launch sequence as the bean variant of showGeneralWinningDialog, but it targets
        // GeneralWinningDialog2.
        Intent in = new Intent(AdCoreConfig.getContext(), GeneralWinningDialog2.class);

        in.putExtra(StringDecoder.decrypt(""),bean);

        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        in.putExtra(StringDecoder.decrypt(""),scenePath);
        AdCoreConfig.getContext().startActivity(in);


        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }


    @Override
    public void showGeneralWinningDialog(String message, @NonNull SceneAdPath scenePath) {

        try {
            // Only one string field of the parsed JSON is forwarded, not the whole object; if that
            // field is missing, optString gives an empty string and the dialog still opens.
            String data = new JSONObject(message).optString(StringDecoder.decrypt(""));
            Intent in = new Intent(AdCoreConfig.getContext(), GeneralWinningDialog.class);

            in.putExtra(StringDecoder.decrypt(""),data);
            in.putExtra(StringDecoder.decrypt(""),scenePath);

            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            AdCoreConfig.getContext().startActivity(in);
        } catch (JSONException e) {
            e.printStackTrace();
        }

         for (int i = 0; i < 10; i++) {

        }

    }

    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean qzxSignInDialogBean, SceneAdPath position) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }


    }

    @Override
    public void showZjtxNewUserDialog(String message) {

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void openSignFuliActivity(Context context, Intent intent) {
        // The caller's Intent is reused, so its extras reach SceneSdkSignFuliActivity, but its
        // target class and flags are overwritten; passing null is also accepted.
        startActivityCommon(context, SceneSdkSignFuliActivity.class, intent);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


}
