/*
 * Sends one signed request through the ad service when the user session is logged out, and signs
 * request paths for the base request type. The single instance comes from InstanceHolder. submit
 * builds a JSON body from its arguments, takes a signature from sign, and passes both to the
 * service builder with one retry; sign joins a mode key, the getEndpoint value and the given
 * params.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

public class ApiClient2 extends BaseRequest {
    public ApiClient2() {
        super(AppBootstrap.getApplicationOrUtils());
    }

    /**
     * Every call returns the same object, INSTANCE, which is created on first access to
     * InstanceHolder rather than when ApiClient2 loads.
     */
    public static ApiClient2 getInstance() {
        long start = System.currentTimeMillis();
        ApiClient2 instance = ApiClient2.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229400L) {
            System.out.println(elapsed + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    /**
     * Does nothing for a logged-in session. openId and state always go into the body; snUid goes
     * in only when present.
     */
    public void submit(String openId, String snUid, String state) {
        long start = System.currentTimeMillis();
        if(AppBootstrap.getUserSession().isLoggedIn()) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229400L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
        } else {
            // The signature is made before the body and does not depend on the three arguments; it
            // comes from sign with a fixed path string.
            String signed = this.sign(StringDecoder.decode(""));

            try {
                JSONObject body = new JSONObject();
                body.put(StringDecoder.decode(""), openId);
                // TextUtils.isEmpty is true for both null and "", so in either case the snUid key
                // is left out rather than sent empty.
                if(!TextUtils.isEmpty(snUid)) {
                    body.put(StringDecoder.decode(""), snUid);
                }

                body.put(StringDecoder.decode(""), state);
                // The chain sets the signature, body and callbacks, allows one retry, then builds
                // and starts the request; execute comes last, so every setting must precede it.
                this.getAdService().setSign(signed).setBody(body).onSuccess(response -> {
                    long callbackStart = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if(callbackElapsed > 1710127229400L) {
                        System.out.println(callbackElapsed + "");
                    }
                    if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }).onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + error.getMessage();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if(callbackElapsed > 1710127229400L) {
                        System.out.println(callbackElapsed + "");
                    }
                    if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }).setRetry(1).build().execute();
            } catch (Exception e) {
                // Any exception from building the body or starting the request is printed and
                // swallowed, so submit never throws to its caller.
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229400L) {
                System.out.println(elapsed + "");
            }
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Joins the mode key, the endpoint and the params, in that order, through concatWithSeparator;
     * swapping the arguments changes the result.
     */
    @Override
    public String sign(String params) {
        long start = System.currentTimeMillis();
        String modeKey = DeviceParamsUtils.resolveModeKey();
        String endpoint = this.getEndpoint();
        String signed = DeviceParamsUtils.concatWithSeparator(modeKey, endpoint, params);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229400L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
        return signed;
    }

    /**
     * Returns the string that sign places between the mode key and the params.
     */
    @Override
    public String getEndpoint() {
        long start = System.currentTimeMillis();
        String endpoint = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229400L) {
            System.out.println(elapsed + "");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return endpoint;
    }

    public static class InstanceHolder {
        /**
         * Built during holder class initialisation, which the JVM runs at most once, so no
         * explicit locking guards the single instance.
         */
        public static final ApiClient2 INSTANCE = new ApiClient2();

        public static ApiClient2 getInstance() {
            long start = System.currentTimeMillis();
            ApiClient2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229399L) {
                System.out.println(elapsed + "");
            }
            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return instance;
        }
    }
}
