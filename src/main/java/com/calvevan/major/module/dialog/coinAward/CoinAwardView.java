package com.calvevan.major.module.dialog.coinAward;

/** The coin award page as its presenter drives it. */
public interface CoinAwardView {

    void showMessage(String msg);

    /** The server added this many coins for the video. */
    void grantReward(int award);
}
