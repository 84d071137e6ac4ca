/*
 * Holds one shared string constant.
 */
package unnamed;

public class TextConstants {
    /**
     * This field is public, static and not final, so any caller can change it for all users.
     */
    public static String empty = "";
}
