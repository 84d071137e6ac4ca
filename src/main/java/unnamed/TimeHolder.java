/*
 * Exposes a static long and a getter; it is zero until assigned.
 */
package unnamed;

public class TimeHolder {

    public static long cacheTime;

    public static long getCacheTime() {
        return cacheTime;
    }
}
