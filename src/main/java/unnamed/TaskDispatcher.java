package unnamed;

import com.xm.ark.base.common.EventBusUtil;

/**
 * Tells the SDK's pages to reload the user's tasks, which change with the logged-in account.
 */
public final class TaskDispatcher {

    /**
     * {@code what} of the {@code MessageEvent} that asks for the tasks to be reloaded.
     */
    public static final int WHAT_REFRESH_TASKS = 1;

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void refreshTasks() {
        EventBusUtil.setEvent(WHAT_REFRESH_TASKS);
    }
}
