package com.calvevan.major.module.dialog.coinAward;

import com.xm.ark.ext.SimpleAdListenerExt;

/** The feed ad of the page is in: show it. */
public class FlowAdListener extends SimpleAdListenerExt {

    private final CoinAwardDialogActivity page;

    public FlowAdListener(CoinAwardDialogActivity page) {
        this.page = page;
    }

    @Override
    public void onAdLoaded() {
        page.onFlowAdReady();
    }
}
