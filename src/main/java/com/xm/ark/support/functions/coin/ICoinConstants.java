/*
 * Groups the request path strings for the coin feature as constants nested in NetPath. Each value
 * is produced by StringDecoder.skip when the interface is first initialized. The interface is
 * package-private, so only code in this package can read these paths.
 */
package com.xm.ark.support.functions.coin;

import com.calvevan.app.StringDecoder;

interface ICoinConstants {
    interface NetPath {
        // 获取金币~现金兑换比例
        String GET_COIN_CONFIG_LIST = StringDecoder.skip("");
        String GET_COIN_CONFIG = StringDecoder.skip("");
        // 增加金币
        String USER_COIN_ADD_COIN = StringDecoder.skip("");
        // 扣减金币
        String USER_COIN_SUBTRACT_COIN = StringDecoder.skip("");
        // 生成待入账金币信息
        String USER_COIN_GENERATE_COIN = StringDecoder.skip("");
        // 获取用户当前金币信息
        String USER_COIN_GET_USER_COIN_INFO = StringDecoder.skip("");
        // 获取用户金币明细信息
        String USER_COIN_GET_USER_COIN_DETAIL_INFO = StringDecoder.skip("");
    }
}
