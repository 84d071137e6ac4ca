package com.xm.ark.support.functions.jindou_pendant.data;

/**
 * The gold-bean pendant's config and reward answer from the server: the coins it gives and the
 * rewards left for today.
 */
public class JindouFloatConfig {

    private int coin;
    private int remain;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
