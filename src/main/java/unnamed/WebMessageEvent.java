package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * A message to hand on to the open web pages (what 0: the data is an {@link EventData}).
 */
public class WebMessageEvent extends BaseEvent<EventData> {

    public WebMessageEvent(int what, EventData data) {
        super(what, data);
    }
}
