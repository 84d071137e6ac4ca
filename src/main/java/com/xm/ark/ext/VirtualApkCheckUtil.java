package com.xm.ark.ext;

import android.net.LocalServerSocket;

import com.xm.ark.adcore.core.AdCoreConfig;

import java.io.IOException;

/**
 * Tells whether the app runs twice on the device, the second copy inside a virtual-app container: the first copy
 * holds a local server socket named after the package; when a copy cannot create it, another copy holds it.
 */
public class VirtualApkCheckUtil {

    /** Called when another copy of the app already runs. */
    public interface VirtualApkCheckCallback {
        void onVirtualApk();
    }

    private static final VirtualApkCheckUtil INSTANCE = new VirtualApkCheckUtil();

    private LocalServerSocket socket;

    public static VirtualApkCheckUtil getSingleInstance() {
        return INSTANCE;
    }

    public synchronized void checkByCreateLocalServerSocket(VirtualApkCheckCallback callback) {
        if (socket != null) {
            return;
        }
        try {
            socket = new LocalServerSocket(AdCoreConfig.getContext().getPackageName());
        } catch (IOException e) {
            if (callback != null) {
                callback.onVirtualApk();
            }
        }
    }
}
