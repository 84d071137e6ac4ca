package com.xm.ark.base.common.ad;

/**
 * Holds the third party's doubling request that the winning dialog takes when it opens.
 */
public class DoubleRequestSaver {

    private static IGeneralDialogDoubleRequest request;

    public static IGeneralDialogDoubleRequest peek() {
        return request;
    }
}
