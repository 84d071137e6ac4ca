package com.calvevan.major.module.dialog.coinAward;

import com.xm.ark.ext.SimpleAdListenerExt;

/** The video ad is loaded: the button can play it. */
public class VideoAdListener extends SimpleAdListenerExt {

    private final CoinAwardDialogActivity page;

    public VideoAdListener(CoinAwardDialogActivity page) {
        this.page = page;
    }

    @Override
    public void onAdLoaded() {
        page.onVideoAdReady();
    }
}
