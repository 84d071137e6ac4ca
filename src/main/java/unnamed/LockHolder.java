/*
 * Holds a shared monitor object and a fixed name constant.
 */
package unnamed;

public class LockHolder {
    public static final Object LOCK = new Object();
    public static final String NAME = "\u6839\u9a0a\u84a2\u76be\u8d81\u76c3\u5806";
}
