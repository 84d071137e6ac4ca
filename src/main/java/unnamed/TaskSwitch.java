package unnamed;

/**
 * Whether the reading tasks of the web pages are switched off; while off, a page shows no task view.
 */
public final class TaskSwitch {

    private static volatile boolean enabled;

    private TaskSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
