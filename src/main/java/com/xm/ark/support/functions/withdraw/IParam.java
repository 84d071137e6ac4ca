package com.xm.ark.support.functions.withdraw;

import com.xm.ark.support.functions.withdraw.controller.IWithdraw;

/**
 * Parameters that a withdraw request can carry besides its kind.
 */
public interface IParam {

    IWithdraw withdrawId(int id);
}
