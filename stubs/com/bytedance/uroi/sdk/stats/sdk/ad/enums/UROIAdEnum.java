// Stand-in for ByteDance's UROI statistics SDK (com.bytedance.uroi, not served): only the ad-operation
// kinds that the ad core reports, the ad networks and the price kinds that UroiReporter names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    public enum Operate {
        ad_request,
        ad_fill,
        ad_show,
        ad_click
    }

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }

    public enum UnionType {
        unknown_price,
        waterfall_target
    }
}
