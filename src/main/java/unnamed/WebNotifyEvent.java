package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * Tells the web pages which of them is in front (what 0: the data is the unique flag of that
 * page's bridge); only that page takes the messages that follow.
 */
public class WebNotifyEvent extends BaseEvent<String> {

    public WebNotifyEvent(int what, String data) {
        super(what, data);
    }
}
