package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.IModuleService;

/**
 * The support module's pages: agreement, privacy policy, withdraw and the winning dialog.
 */
public interface ISupportService extends IModuleService {

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);

    void launchWithdrawActivity(Context context);

    void showGeneralWinningDialog(String message, SceneAdPath scenePath);

    void showGeneralWinningDialog(com.xm.ark.base.beans.GeneralWinningDialogBean message, com.xm.ark.base.common.ad.SceneAdPath scenePath);
}
