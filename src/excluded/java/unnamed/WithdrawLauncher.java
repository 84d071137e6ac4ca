/*
 * Parses a JSON string and reads one field. When that field equals an expected value, it opens the
 * withdraw screen through the support service and returns true. An empty field, any other value or
 * a parse failure yields false.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.services.ISupportService;

import org.json.JSONObject;

/**
 * 匹配到提现动作时打开提现页面
 *
 */
public class WithdrawLauncher extends ActionRule {
    @Override
    public boolean tryLaunchWithdraw(Context context, String json) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string rather than null when the key is absent, so a
            // missing key falls through to the false result.
            String value = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(""))) {
                //提现
                ServiceManager.getService(ISupportService.class).launchWithdrawActivity(context);
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1710127229310L) {
                    System.out.println(usedTime + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1710127229310L) {
            System.out.println(usedTime + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }
}
