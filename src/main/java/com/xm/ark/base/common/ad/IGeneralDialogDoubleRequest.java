package com.xm.ark.base.common.ad;

/**
 * A third party's own request that doubles the winning dialog's reward.
 */
public interface IGeneralDialogDoubleRequest {

    void doRequest(IDoubleListener listener);
}
