package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ (Pangle) SDK's privacy controller {@code TTCustomController}, which is not served.
 * Only the members the program overrides.
 */
public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
