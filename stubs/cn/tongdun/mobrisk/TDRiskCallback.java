package cn.tongdun.mobrisk;

/**
 * Stands in for the Tongdun risk SDK's black-box callback {@code cn.tongdun.mobrisk.TDRiskCallback}, which is not served.
 */
public interface TDRiskCallback {
    void onEvent(String blackBox);
}
