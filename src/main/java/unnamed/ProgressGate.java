package unnamed;

/**
 * Whether a page says it is still loading (its progress is not done).
 */
public class ProgressGate {

    private static volatile boolean loading;

    public static void setLoading(boolean value) {
        loading = value;
    }
}
