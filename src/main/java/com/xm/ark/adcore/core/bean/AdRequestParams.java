package com.xm.ark.adcore.core.bean;

import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;

/**
 * 由外部给定配置的加载请求（{@code AdWorker.setRequestParams}）：广告位直接用这份配置，不再去取。
 */
public class AdRequestParams {

    private final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem result;

    public AdRequestParams(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem result) {
        this.result = result;
    }

    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem getResult() {
        return result;
    }
}
