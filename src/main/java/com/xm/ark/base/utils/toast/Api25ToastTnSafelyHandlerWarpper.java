package com.xm.ark.base.utils.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Stands in for a toast's own handler on Android 7.1, where showing a toast whose window token
 * is gone throws: it hands each message to the toast's handler and lets that error go.
 */
class Api25ToastTnSafelyHandlerWarpper extends Handler {

    private final Handler mImpl;

    Api25ToastTnSafelyHandlerWarpper(Handler impl) {
        super(impl.getLooper());
        mImpl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            // the toast's window is gone: nothing to show
        }
    }

    @Override
    public void handleMessage(Message msg) {
        mImpl.handleMessage(msg);
    }
}
