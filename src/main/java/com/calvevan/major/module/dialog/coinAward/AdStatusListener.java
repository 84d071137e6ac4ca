package com.calvevan.major.module.dialog.coinAward;

import com.xm.ark.ext.SimpleAdListenerExt;

/** The video was watched to its reward: ask the server for the coins. */
public class AdStatusListener extends SimpleAdListenerExt {

    private final CoinAwardDialogActivity page;

    public AdStatusListener(CoinAwardDialogActivity page) {
        this.page = page;
    }

    @Override
    public void onRewardFinish() {
        page.onCoinAwardTrigger();
    }
}
