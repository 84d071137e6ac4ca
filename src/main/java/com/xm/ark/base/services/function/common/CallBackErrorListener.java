package com.xm.ark.base.services.function.common;

import com.xm.ark.support.functions.common.CommonResp;

/**
 * Failure of an SDK function's call: the code and message of what went wrong.
 */
public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
