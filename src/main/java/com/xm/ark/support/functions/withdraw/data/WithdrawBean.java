/*
 * Holds one withdraw-related result: a money amount, a message and a coin count, each with a plain
 * getter and setter. It implements Serializable, so instances can be passed or stored as
 * serialized objects.
 */
package com.xm.ark.support.functions.withdraw.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawBean implements Serializable {
    /**
     * Kept as BigDecimal, not float or double, so decimal money amounts are stored exactly; it
     * stays null until the setter runs.
     */
    private BigDecimal extractableMoney;

    private String msg;

    /**
     * Primitive int, so it reads as 0 when never set, unlike the two object fields, which read as
     * null.
     */
    private int remainderCoin;

    public BigDecimal getExtractableMoney() {
        BigDecimal extractableMoney = this.extractableMoney;
        for (int i = 0; i < 10; i++) {}
        return extractableMoney;
    }

    public void setExtractableMoney(BigDecimal extractableMoney) {
        this.extractableMoney = extractableMoney;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getMsg() {
        String msg = this.msg;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        for (int i = 0; i < 10; i++) {}
    }

    public int getRemainderCoin() {
        int remainderCoin = this.remainderCoin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return remainderCoin;
    }

    public void setRemainderCoin(int remainderCoin) {
        this.remainderCoin = remainderCoin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
