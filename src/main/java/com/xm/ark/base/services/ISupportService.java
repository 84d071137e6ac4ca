package com.xm.ark.base.services;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.IModuleService;

import org.json.JSONObject;

/**
 * The support module's pages and dialogs: agreement, privacy policy, withdraw, coins, winning
 * and sign-in dialogs.
 */
public interface ISupportService extends IModuleService {

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);

    void launchWithdrawActivity(Context context);

    void openJddDialog(Context context, int taskId, long uniqueTag, SceneAdPath scenePath);

    void openAddCoinDialog(Context context, JSONObject bean);

    void LaunchGeneralDialog(Context context, int modelType, String message, SceneAdPath scenePath);

    void recordLastAutoShowRewardDialogTime(String source);

    boolean needShowPlayEndDialog(AdModuleExcitationBean adModuleExcitationBean);

    void showSignInDialog(String source, SceneAdPath position);

    void showSignInDialog(SignInDialogBean signInDialogBean, SceneAdPath position);

    void showGeneralWinningDialog(GeneralWinningDialogBean message, SceneAdPath scenePath);

    void showGeneralWinningDialog2(GeneralWinningDialogBean bean, SceneAdPath scenePath);

    void showGeneralWinningDialog(String message, SceneAdPath scenePath);

    void showQzxSignInDialog(QzxSignInDialogBean qzxSignInDialogBean, SceneAdPath position);

    void showZjtxNewUserDialog(String message);

    void openSignFuliActivity(Context context, Intent intent);
}
