/*
 * Class containing only an empty static nested Entry class.
 */
package unnamed;

public class Registry {
    public static class Entry {
    }
}
