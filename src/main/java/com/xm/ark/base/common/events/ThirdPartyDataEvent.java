package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * Event of the winning dialog's flow, posted on the EventBus; {@code what} tells its kind.
 */
public class ThirdPartyDataEvent extends BaseEvent<Object> {

    public ThirdPartyDataEvent(int what) {
        super(what);
    }

    public ThirdPartyDataEvent(int what, Object data) {
        super(what, data);
    }
}
