/*
 * Groups the network path strings for the withdraw feature under the nested INetPath interface;
 * each value is produced once, at class initialization, by StringDecoder.skip.
 */
package com.xm.ark.support.functions.withdraw.data;

import com.calvevan.app.StringDecoder;

public interface IWithdrawConstants {

    interface INetPath {
        String WITHDRAW = StringDecoder.skip("");

        String WITHDRAW_OUTSIDE_TASKS = StringDecoder.skip("");
        String WITHDRAW_OUTSIDE = StringDecoder.skip("");

        String WITHDRAW_CUSTOMIZE_WITH_DRAW_APPLY = StringDecoder.skip("");

        String POINTS_WITHDRAW_PAGE = StringDecoder.skip("");
        String POINTS_WITHDRAW_PAGE2 = StringDecoder.skip("");
        String POINTS_WITHDRAW_WITH_DRAW_APPLY = StringDecoder.skip("");

    }
}
