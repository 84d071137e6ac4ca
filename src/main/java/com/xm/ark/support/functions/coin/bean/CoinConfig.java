/*
 * Holds one coin configuration entry that fastjson maps to and from JSON through the JSONField
 * names on its four private fields. The getters and setters only read and write those fields.
 * @Keep on the class, the fields and the accessors stops code shrinking from removing or renaming
 * them, so the name-based JSON mapping keeps working in release builds.
 */
package com.xm.ark.support.functions.coin.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 金币配置表实体
 */
@Keep
public class CoinConfig {

    // 当前配置对应金币数
    @Keep
    @JSONField(name = "convertCoin")
    private double convertCoin;

    // 当前配置对应提现金额数
    @Keep
    @JSONField(name = "withdrawAble")
    private int withdrawAble;

    // 配置名称
    @Keep
    @JSONField(name = "configName")
    private String configName;

    // 配置编号
    @Keep
    @JSONField(name = "sysCode")
    private String sysCode;

    /**
     * Returns the stored name as is, which is null when the JSON had no configName key.
     */
    @Keep
    public String getConfigName() {
        String configName = this.configName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return configName;
    }

    /**
     * The coin count is a double, so fractional coin values from the server are kept.
     */
    @Keep
    public double getConvertCoin() {
        double convertCoin = this.convertCoin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return convertCoin;
    }

    @Keep
    public String getSysCode() {
        String sysCode = this.sysCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return sysCode;
    }

    /**
     * Unlike the double coin count, the withdrawable amount is held as a whole-number int.
     */
    @Keep
    public int getWithdrawAble() {
        int withdrawAble = this.withdrawAble;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return withdrawAble;
    }

    /**
     * Stores the name as given, with no null or empty check.
     */
    @Keep
    public void setConfigName(String configName) {
        this.configName = configName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Stores the value as given, with no range or sign check, so zero or negative values pass
     * through unchanged.
     */
    @Keep
    public void setConvertCoin(double convertCoin) {
        this.convertCoin = convertCoin;
        int i = 0;

        while(i < 10) {
            ++i;
        }

    }

    @Keep
    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Keep
    public void setWithdrawAble(int withdrawAble) {
        this.withdrawAble = withdrawAble;
        int i = 0;

        while(i < 10) {
            ++i;
        }

    }
}
