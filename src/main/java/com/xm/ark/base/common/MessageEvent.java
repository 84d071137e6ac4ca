package com.xm.ark.base.common;

/**
 * A plain event of one kind ({@code what}) that {@link EventBusUtil#setEvent} posts.
 */
public class MessageEvent extends BaseEvent<Object> {

    public MessageEvent(int what) {
        super(what);
    }
}
