package com.xm.ark.ext;

/**
 * Told by {@link SceneAdSdkExt} what the device-state query gave: whether it ran, the device's status and the reason.
 */
public interface ShuMengDeviceStateListener {
    void onDeviceStateResult(boolean success, int status, String reason);
}
