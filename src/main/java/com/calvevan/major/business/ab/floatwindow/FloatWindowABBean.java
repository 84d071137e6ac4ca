package com.calvevan.major.business.ab.floatwindow;

/** The float window's A/B config: how many reward times it offers (0: none). */
public class FloatWindowABBean {

    private int times;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
