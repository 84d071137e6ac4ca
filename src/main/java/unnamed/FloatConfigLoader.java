/*
 * Fetches a float-pendant configuration from the server through a singleton loader. loadConfig
 * builds a NetRequest whose URL is the NetSeverUtils second host plus two decoded path parts, and
 * sends it. On success the response JSONObject is converted with fastjson into a
 * JindouFloatConfig, handed to the caller through FloatConfigApplier.apply, and its remain value
 * is installed in ConfigCenter as a new RemainCounter. On failure the error message goes to
 * FloatConfigApplier.reportError. Results reach the caller only through these listeners, never
 * through a return value.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import org.json.JSONObject;

public class FloatConfigLoader {

    /**
     * Volatile so getInstance()'s double-checked locking publishes a fully built loader to other
     * threads.
     */
    public static volatile FloatConfigLoader instance;

    /**
     * Lazily creates the single loader under the class lock, checking the field again inside the
     * lock so only one instance is built; an exception during construction is rethrown.
     */
    public static FloatConfigLoader getInstance() {
        long start = System.currentTimeMillis();
        FloatConfigLoader current = FloatConfigLoader.instance;
        if(current == null) {
            synchronized(FloatConfigLoader.class) {
                try {
                    if(FloatConfigLoader.instance == null) {
                        FloatConfigLoader.instance = new FloatConfigLoader();
                    }
                } catch(Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1710127227966L) {
                        System.out.println(elapsed + "ms)");
                    }

                    if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                    throw e;
                }
            }
        }

        FloatConfigLoader result = FloatConfigLoader.instance;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127227966L) {
            System.out.println(elapsed + "ms)");
        }

        if(0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public void loadConfig(LoadCallback<JindouFloatConfig> callback) {
        long start = System.currentTimeMillis();
        // Concatenates the second host from NetSeverUtils with two decoded path segments.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + StringDecoder.decode("");
        // Requests go through the application from AppBootstrap rather than an Activity, with
        // success code 0; the request is sent only by the build().request() chained at the end.
        NetRequest.requestBuilder(AppBootstrap.getApplicationOrUtils()).Url(url).SuccessCode(0).Success(new Response.Listener() {
            @Override  // com.android.volley.Response$Listener
            public void onResponse(Object response) {
                long responseStart = System.currentTimeMillis();
                // Assumes the listener receives a JSONObject; any other type would fail on this
                // cast.
                this.parseConfig(((JSONObject)response));
                long elapsed = System.currentTimeMillis() - responseStart;
                if(elapsed > 1710127227966L) {
                    System.out.println(elapsed + "ms)");
                }

                if(Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public void parseConfig(JSONObject json) {
                long parseStart = System.currentTimeMillis();
                // Round-trips through the JSON text so fastjson can bind the fields onto
                // JindouFloatConfig.
                JindouFloatConfig config = JSON.parseObject(json.toString(), JindouFloatConfig.class);
                // The callback gets the config before the remain counter is replaced, so code run
                // by the callback still sees the previous counter in ConfigCenter.
                FloatConfigApplier.apply(callback, config);
                // Replaces ConfigCenter's counter on every successful load, seeding it from the
                // config's remain value.
                ConfigCenter.getInstance().setRemainCounter(new RemainCounter(config.getRemain()));
                long elapsed = System.currentTimeMillis() - parseStart;
                if(elapsed > 1710127227966L) {
                    System.out.println(elapsed + "ms)");
                }

                if(0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }).Fail((VolleyError error) -> {
            long errorStart = System.currentTimeMillis();
            // Only the error's message reaches the callback, and it may be null when the
            // VolleyError carries none.
            FloatConfigApplier.reportError(callback, error.getMessage());
            long elapsed = System.currentTimeMillis() - errorStart;
            if(elapsed > 1710127227966L) {
                System.out.println(elapsed + "ms)");
            }

            if(0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }).build().request();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127227966L) {
            System.out.println(elapsed + "ms)");
        }

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
