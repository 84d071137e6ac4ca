/*
 * Lazily creates one shared helper that holds a TimedStringProvider built from the application
 * context, plus a ready flag. A request with a null key is answered at once through the listener
 * with a failure result. Any other request throws while the helper is not ready, and once ready
 * the listener still receives a failure result. The constructor sets ready to false and no method
 * here changes it, so it only becomes true through writes to the public field.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;

import com.android.volley.Response;

public class VolleyRequestHelper {

    /**
     * Null until the first getInstance call, which fills it; every later call returns the same
     * object.
     */
    public static VolleyRequestHelper instance = null;

    public boolean ready = false;

    /**
     * Built once in the constructor from the context passed in.
     */
    public final TimedStringProvider cache;

    public VolleyRequestHelper(Context context) {
        cache = new TimedStringProvider(context);
        this.ready = false;
    }

    /**
     * On the first call this builds the helper from AppHolder.getContext(), so that context must
     * be available by then.
     */
    public static VolleyRequestHelper getInstance() {
        long startTimeM = System.currentTimeMillis();

        if (null == instance) {
            instance = new VolleyRequestHelper(AppHolder.getContext());
        }
        VolleyRequestHelper ret = instance;

        long usedTimeM = System.currentTimeMillis() - startTimeM;
        if (usedTimeM > 1710127229029L) {
            System.out.println(usedTimeM + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return ret;
    }

    public boolean isReady() {
        long startTimeM = System.currentTimeMillis();

        boolean ret = this.ready;

        long usedTimeM = System.currentTimeMillis() - startTimeM;
        if (usedTimeM > 1710127229029L) {
            System.out.println(usedTimeM + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return ret;
    }

    public void request(RequestKey requestKey, Response.Listener<ResponseResult> listener) {
        long startTimeM = System.currentTimeMillis();

        // With a null listener this path just returns. Otherwise the listener gets code -1 with
        // success false before the method returns.
        if (null == requestKey) {
            if (null != listener) {
                ResponseResult errResult = new ResponseResult();
                errResult.setCode(-1);
                errResult.setMessage(StringDecoder.decode(""));
                errResult.setSuccess(false);
                listener.onResponse(errResult);
            }

            long usedTimeM = System.currentTimeMillis() - startTimeM;
            if (usedTimeM > 1710127229029L) {
                System.out.println(usedTimeM + "ms)");
            }
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }

        // fails with a NullPointerException while not ready
        if (!ready) {
            throw null;
        }
        // On this path the listener is not checked, so callers must pass a non-null one once
        // ready.
        ResponseResult errorResult = new ResponseResult();
        errorResult.setCode(-1);
        errorResult.setMessage(StringDecoder.decode(""));
        errorResult.setSuccess(false);
        listener.onResponse(errorResult);

        long usedTimeM = System.currentTimeMillis() - startTimeM;
        if (usedTimeM > 1710127229029L) {
            System.out.println(usedTimeM + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
