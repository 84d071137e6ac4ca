package unnamed;

/**
 * Runs a task, catching what it throws; tells whether it ran through.
 */
public final class TaskGuard {

    private TaskGuard() {
    }

    public static boolean tryRun(Runnable task) {
        try {
            task.run();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
