package com.xm.wifi.web.data;

/**
 * The permission a web page asks for as it opens (handed to it in its intent).
 */
public enum WebPermissionType {
    LOCATION
}
