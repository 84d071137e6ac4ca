package unnamed;

/**
 * A flag a page sets for the app's screens.
 */
public class ActivityFlags {

    private static volatile boolean flag;

    public static void setFlag(boolean value) {
        flag = value;
    }
}
