/*
 * Stores a launch switch as a boolean in a CdidStorage built from the application context. Keys
 * are obtained through StringDecoder.decode, and the setter writes the value that the getter reads
 * back.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

public class StatSwitch {


    public final CdidStorage store = new CdidStorage(AppContextHolder.getApplicationOrUtils(), StringDecoder.decode(""));

    public boolean isLaunchEnabled() {
        var flag_of_PastTime = System.currentTimeMillis();
        // The second argument, true, is what the getter returns when nothing is stored yet.
        var cond = store.getBoolean(StringDecoder.decode(""), true);
        var duration = System.currentTimeMillis() - flag_of_PastTime;
        if (duration > 1710127229405L) {
            System.out.println(duration + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cond;
    }

    public void setLaunchEnabled(boolean enabled) {
        var flag_of_PastTime = System.currentTimeMillis();
        store.putBoolean(StringDecoder.decode(""), enabled);
        var duration = System.currentTimeMillis() - flag_of_PastTime;
        if (duration > 1710127229405L) {
            System.out.println(duration + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
