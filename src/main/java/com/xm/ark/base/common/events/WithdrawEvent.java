package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * Progress of a withdraw request, posted on the EventBus: {@code what} tells the step, the data is
 * the server's answer.
 */
public class WithdrawEvent extends BaseEvent<Object> {

    public WithdrawEvent(int what) {
        super(what);
    }

    public WithdrawEvent(int what, Object data) {
        super(what, data);
    }
}
