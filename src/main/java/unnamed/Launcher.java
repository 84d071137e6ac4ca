/*
 * Declares one operation that takes an Android Context and a target string and returns a boolean.
 */
package unnamed;

import android.content.Context;

public interface Launcher {
    public boolean doLaunch(Context context, String target);
}
