/*
 * Supplies strings for BaseRequest: getDefault returns one decoded string, and generate returns
 * the result of DeviceParamsUtils.concatWithSeparator. In both methods the elapsed-time and Build
 * checks only print to standard output and never change the returned value.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;

public class TimedStringProvider extends BaseRequest {
    public static final String emptyValue = StringDecoder.decode("");

    public TimedStringProvider(Context context) {
        super(context);
    }

    @Override
    public String getDefault() {
        long time = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        time = System.currentTimeMillis() - time;
        if (time > 1710127229029L){
            System.out.println(time + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return result;
    }

    @Override
    public String generate(String str1, String str2) {
        long time = System.currentTimeMillis();
        // resolveModeKey supplies the first argument, followed by str1 and then str2, in that
        // order.
        String result = DeviceParamsUtils.concatWithSeparator(DeviceParamsUtils.resolveModeKey(),
                str1, str2);
        time = System.currentTimeMillis() - time;
        if (time > 1710127229029L){
            System.out.println(time + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return result;
    }
}
