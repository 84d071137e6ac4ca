package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Opens the SDK's MMKV stores by id.
 */
public final class MMKVUtils {

    private MMKVUtils() {
    }

    public static MMKV mmkvWithID(String mmkvId) {
        return MMKV.mmkvWithID(mmkvId);
    }
}
