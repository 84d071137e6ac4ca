package com.xm.ark.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Reads the device's OAID through the MSA alliance's OAID SDK and hands it to an
 * {@link AppIdsUpdater}. This build carries no MSA SDK, so the device counts as one the SDK does
 * not support and the updater gets the MSA's code for that.
 */
public class MiitHelper {

    /**
     * The MSA SDK's code for a device it does not support.
     */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private final AppIdsUpdater mAppIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        mAppIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        if (mAppIdsUpdater != null) {
            mAppIdsUpdater.OnError(INIT_ERROR_DEVICE_NOSUPPORT);
        }
    }

    /**
     * The OAID or the reason there is none.
     */
    public interface AppIdsUpdater {

        void OnOAIDAvalid(@NonNull String oaid);

        void OnError(int errorCode);
    }
}
