package com.xm.ark.base;

import android.app.Activity;
import android.app.Dialog;

import com.xm.ark.utils.DialogUtils;

/**
 * Base of the SDK's pages: a "working on it" dialog and whether the page is gone.
 */
public class BaseActivity extends Activity {

    private Dialog mProcessDialog;
    private boolean mIsDestroy;

    public void showDialog() {
        if (mIsDestroy || isFinishing()) {
            return;
        }
        if (mProcessDialog == null) {
            mProcessDialog = DialogUtils.createProcessDialog(this);
        }
        if (!mProcessDialog.isShowing()) {
            mProcessDialog.show();
        }
    }

    public void hideDialog() {
        if (mProcessDialog != null && mProcessDialog.isShowing()) {
            mProcessDialog.dismiss();
        }
    }

    public boolean isDestory() {
        return mIsDestroy;
    }

    @Override
    protected void onDestroy() {
        mIsDestroy = true;
        hideDialog();
        super.onDestroy();
    }
}
