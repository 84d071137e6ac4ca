/*
 * Keeps a timestamp in CdidStorage, opened with a decoded name and written under a decoded key.
 * initTimestamp writes the current time only when the stored value is not positive, so the first
 * recorded time survives later calls. recordTimestamp overwrites the value with the current time
 * on every call.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;

public class StartupCheck {
    /**
     * Initializes the base timestamp if it is not already set.
     * 
     * @param context Application context
     */
    public static void initTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        CdidStorage storage = new CdidStorage(context, 
            StringDecoder.decode(""));
        
        long existingTimestamp = storage.getTimestamp(
            StringDecoder.decode(""));
            
        // Zero or below counts as unset, so a stored 0 or -1 is replaced with the current time,
        // while any positive time is kept as it is.
        if (existingTimestamp <= 0) {
            storage.setTimestamp(
                StringDecoder.decode(""),
                System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229320L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
	
	public static void recordTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        CdidStorage storage = new CdidStorage(context, 
            StringDecoder.decode(""));
			
        // Nothing is checked here, so this replaces whatever initTimestamp stored.
        storage.setTimestamp(
            StringDecoder.decode(""), 
            System.currentTimeMillis());
			
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229320L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
