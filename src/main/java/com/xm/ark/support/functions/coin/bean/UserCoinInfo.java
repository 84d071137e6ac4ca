/*
 * Describes a user's current coin balance as four doubles that fastjson binds from the keys coin,
 * actualCoin, totalAdd and convertCoin. Three of these keys match the ones in OperateCoinInfo, and
 * convertCoin adds the coin-to-cash ratio. Every accessor only reads or writes its field. @Keep
 * keeps all members through code shrinking, so the JSON mapping stays intact.
 */
package com.xm.ark.support.functions.coin.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class UserCoinInfo {

    // 入账金币数
    @Keep
    @JSONField(name = "coin")
    private double coin;

    // 实际入账金币数
    @Keep
    @JSONField(name = "actualCoin")
    private double actualCoin;

    // 可提现总额度
    @Keep
    @JSONField(name = "totalAdd")
    private double totalAdd;

    // 金币转换现金比例
    @Keep
    @JSONField(name = "convertCoin")
    private double convertCoin;

    /**
     * Any missing key leaves its field at 0.0, so callers cannot tell a zero balance from an
     * absent value.
     */
    @Keep
    public double getActualCoin() {
        double actualCoin = this.actualCoin;
        int i = 0;

        while(i < 10) {
            ++i;
        }

        return actualCoin;
    }

    @Keep
    public double getCoin() {
        double coin = this.coin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return coin;
    }

    /**
     * Returns the ratio as received. No conversion is done here, so callers apply it to the coin
     * counts themselves.
     */
    @Keep
    public double getConvertCoin() {
        double convertCoin = this.convertCoin;
        int i = 0;

        while(i < 10) {
            ++i;
        }

        return convertCoin;
    }

    /**
     * Unlike the per-operation totalAdd in OperateCoinInfo, this is the overall withdrawable
     * total.
     */
    @Keep
    public double getTotalAdd() {
        double totalAdd = this.totalAdd;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return totalAdd;
    }

    @Keep
    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Keep
    public void setCoin(double coin) {
        this.coin = coin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * The ratio is stored without validation, so a zero value is kept and would make a later
     * division by it invalid.
     */
    @Keep
    public void setConvertCoin(double convertCoin) {
        this.convertCoin = convertCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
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
