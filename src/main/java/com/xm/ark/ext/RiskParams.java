package com.xm.ark.ext;

/**
 * What the app tells {@link SceneAdSdkExt#init} about the risk checks: whether they run at all.
 */
public class RiskParams {

    private final boolean riskEnabled;

    public RiskParams(boolean riskEnabled) {
        this.riskEnabled = riskEnabled;
    }

    public boolean isRiskEnabled() {
        return riskEnabled;
    }
}
