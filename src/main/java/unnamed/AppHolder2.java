/*
 * Holds a Context and a label in public static fields for app-wide access.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppHolder2 {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static String label;
}
