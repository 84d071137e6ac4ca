package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ (Pangle) SDK's download listener {@code TTAppDownloadListener}, which is not served.
 * The stand-in downloads nothing, so it never calls it.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
