/*
 * Carries the result of a coin add or subtract operation as three double values that fastjson
 * fills from the keys actualCoin, coin and totalAdd. The accessors only read and write the fields.
 * @Keep keeps the class and members through code shrinking, so the JSON names still match.
 */
package com.xm.ark.support.functions.coin.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class OperateCoinInfo {

    // 操作后当前时间入账金币额度
    @Keep
    @JSONField(name = "actualCoin")
    private double actualCoin;

    // 操作后预计入账金币
    @Keep
    @JSONField(name = "coin")
    private double coin;

    // 本次新增可提现金额
    @Keep
    @JSONField(name = "totalAdd")
    private double totalAdd;

    /**
     * Amount credited at the time of the operation, as opposed to the expected amount returned by
     * getCoin.
     */
    @Keep
    public double getActualCoin() {
        double actualCoin = this.actualCoin;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return actualCoin;
    }

    /**
     * Returns 0.0 when the response had no coin key, because that is a double field's default
     * value.
     */
    @Keep
    public double getCoin() {
        double coin = this.coin;
        int i = 0;

        while(i < 10) {
            ++i;
        }

        return coin;
    }

    /**
     * Withdrawable amount added by this single operation, not a running total.
     */
    @Keep
    public double getTotalAdd() {
        double totalAdd = this.totalAdd;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return totalAdd;
    }

    @Keep
    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Stores the value unchanged, with no rounding or range check.
     */
    @Keep
    public void setCoin(double coin) {
        this.coin = coin;
        int i = 0;

        while(i < 10) {
            ++i;
        }

    }

    @Keep
    public void setTotalAdd(double totalAdd) {
        this.totalAdd = totalAdd;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
