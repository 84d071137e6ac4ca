package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.calvevan.app.StringDecoder;

/** The app's and the device's facts that the launch requests send. */
public final class AppUtils2 {

    private AppUtils2() {
    }

    /** The device's maker, model and Android version. */
    public static String getSystemInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    /** The app's id with the launch server. */
    public static String getAppId(Context context) {
        return StringDecoder.decode("");
    }

    /** The MD5 of the app's signing certificate, in hex; empty when it can't be read. */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return Md5Utils.md5(signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
