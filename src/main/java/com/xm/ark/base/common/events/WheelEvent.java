package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * Event of the winning dialog's flow, posted on the EventBus; {@code what} tells its kind.
 */
public class WheelEvent extends BaseEvent<Object> {

    public WheelEvent(int what) {
        super(what);
    }
}
