package com.kwad.sdk.api;

/**
 * Stands in for the Kuaishou ad SDK's privacy controller {@code KsCustomController}, which is not served.
 * Only the members the program overrides.
 */
public abstract class KsCustomController {

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }
}
