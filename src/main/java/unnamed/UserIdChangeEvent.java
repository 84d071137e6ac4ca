package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * The signed-in user changed (what 1: logged in; the data is the new user id).
 */
public class UserIdChangeEvent extends BaseEvent<String> {

    public UserIdChangeEvent(int what, String data) {
        super(what, data);
    }
}
