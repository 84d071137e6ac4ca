package com.xm.wifi.safedetect.data;

/**
 * One item of the WiFi safety check.
 */
public final class DetectItem {

    public final String title;

    public DetectItem(String title) {
        this.title = title;
    }
}
