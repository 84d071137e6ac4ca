package unnamed;

/**
 * The app's debug switch and level, set from a page.
 */
public class AppSettings {

    private static volatile boolean debugFlag;
    private static volatile int debugLevel;

    public static void setDebugFlag(boolean value) {
        debugFlag = value;
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }
}
