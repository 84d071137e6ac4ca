/*
 * Static helpers that read device state. They report network connectivity from a system service
 * and find a pixel dimension through a reflectively read resource id, caching it in sStatusHeight.
 * They also read system properties through a reflectively called method with a fallback default.
 * getRomType sorts the ROM into an int code by which of the romKey properties are present: through
 * getSystemProperty above API level 25, or from a properties file under the system root directory
 * otherwise.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceEnvironment {

    /**
     * Returns false for a null context, a null manager or no active network. Only NoSuchFieldError
     * is caught, so any other throwable from these calls propagates.
     */
    public static boolean isNetworkConnected(Context context) {

        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(""));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Below API level 19 this does nothing. The view must be non-null, and a view without layout
     * params is left unchanged.
     */
    public static void setViewHeight(Context ctx, View view) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams localObject = view.getLayoutParams();
            int statusBarHeightRes = getResourceDimension(ctx);
            if (localObject != null) {
                // If the dimension lookup failed, the value is -1, which ViewGroup.LayoutParams
                // treats as MATCH_PARENT.
                localObject.height = statusBarHeightRes;
                view.setLayoutParams(localObject);
            }
        }
    }

    public static String sRomInfo = "";

    /**
     * The value -1 means not yet resolved. A failed lookup leaves it at -1, so each later call
     * tries again.
     */
    public static int sStatusHeight = -1;

    /**
     * Loads a class by name, instantiates it and reads one of its public fields as an integer
     * resource id. It then resolves that id to a pixel size through the context's resources and
     * caches the result for later calls.
     */
    public static int getResourceDimension(Context paramContext) {
        if (sStatusHeight != -1) {
            return sStatusHeight;
        } else {
            try {
                Class<?> localClazz = Class.forName(StringDecoder.decode(""));
                Object localObject = localClazz.newInstance();
                Field localField = localClazz.getField(StringDecoder.decode(""));
                // Parsing the field's toString text lets any field type work as long as its text
                // is a decimal integer.
                int i = Integer.parseInt(localField.get(localObject).toString());
                sStatusHeight = paramContext.getResources().getDimensionPixelSize(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sStatusHeight;
        }
    }

    /**
     * Calls a two-String method found by reflection with the key and the default. Any exception,
     * including a failed cast of the result to String, leaves the default in place.
     */
    public static String getSystemProperty(String key, String defaultvalue) {
        String result = defaultvalue;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method m = c.getMethod(StringDecoder.decode(""), String.class, String.class);
            // Passing the Class object as the receiver works only for a static method, because
            // invoke ignores the receiver there. For an instance method, invoke throws and the
            // default is returned.
            result = (String) m.invoke(c, key, defaultvalue);
        } catch (Exception e) {
            // falls back to the default value
        }
        return result;
    }

    /**
     * Twelve keys decoded once when the class is initialized. getRomType uses them as property
     * names, except romKeyE, which is matched as a substring inside romKeyD's value.
     */
    final static public String romKeyA = StringDecoder.decode("");
    final static public String romKeyB = StringDecoder.decode("");
    final static public String romKeyC = StringDecoder.decode("");
    final static public String romKeyD = StringDecoder.decode("");
    final static public String romKeyE = StringDecoder.decode("");
    final static public String romKeyF = StringDecoder.decode("");
    final static public String romKeyG = StringDecoder.decode("");
    final static public String romKeyH = StringDecoder.decode("");
    final static public String romKeyI = StringDecoder.decode("");
    final static public String romKeyJ = StringDecoder.decode("");
    final static public String romKeyK = StringDecoder.decode("");
    final static public String romKeyL = StringDecoder.decode("");

    /**
     * Returns 1 when no group matches or when reading fails. The two paths check the groups in a
     * different order: a device whose properties match both the I/J/K group and the A/B/C group
     * gets 3 above API level 25 but 2 on older versions.
     */
    public static int getRomType() {
        if (android.os.Build.VERSION.SDK_INT > 25) {
            if (!TextUtils.isEmpty(getSystemProperty(romKeyI, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romKeyJ, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romKeyK, ""))) {
                return 3;
            }
            if (!TextUtils.isEmpty(getSystemProperty(romKeyA, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romKeyB, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romKeyC, ""))) {
                return 2;
            }
            // Because && binds tighter than ||, this matches when romKeyD's value is non-empty and
            // contains romKeyE, or when any of romKeyF, romKeyG or romKeyH is non-empty.
            if (!TextUtils.isEmpty(getSystemProperty(romKeyD, ""))
                    && getSystemProperty(romKeyD, "").contains(romKeyE)
                    || !TextUtils.isEmpty(getSystemProperty(romKeyF, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romKeyG, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romKeyH, ""))) {
                return 5;
            }
        } else {
            // This path tests for presence rather than non-emptiness, so a key listed with an
            // empty value counts here but not on the newer path.
            FileInputStream fis = null;
            Properties properties = null;
            try {
                File file = new File(Environment.getRootDirectory(), StringDecoder.decode(""));
                fis = new FileInputStream(file);
                properties = new Properties();
                properties.load(fis);
                if (properties.getProperty(romKeyA) != null
                        || properties.getProperty(romKeyB) != null
                        || properties.getProperty(romKeyC) != null) {
                    return 2;
                }
                if ((properties.getProperty(romKeyD) != null
                        && properties.getProperty(romKeyD).contains(romKeyE))
                        || properties.getProperty(romKeyF) != null
                        || properties.getProperty(romKeyG) != null
                        || properties.getProperty(romKeyH) != null) {
                    return 5;
                }
                if (properties.getProperty(romKeyI) != null
                        || properties.getProperty(romKeyJ) != null) {
                    return 3;
                }
                if (properties.getProperty(romKeyK) != null) {
                    return 3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) fis.close();
                    if (properties != null) properties.clear();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 1;
    }

}
