/*
 * Builds a loader that fetches its url with a Volley GET request and hands the body back as a
 * string. A caller gets a Builder from create(context), whose request queue comes from
 * JsonConfig.loadConfig. Calling build or createLoader checks that queue and then constructs the
 * loader from the builder. When createRequest is called, it makes a StringRequest against the
 * inherited url. Its success and failure callbacks go through deliverResponse and deliverError,
 * which pass the result on to whichever listeners are set, along with the string given to
 * createRequest.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * Loads a url with a GET request and delivers the response as a string.
 */
public final class PageLoader extends AbstractLoader<PageLoader, String> {

    /**
     * Holds the context and request queue for a new loader; the queue must be non-null by the time
     * createLoader runs.
     */
    public static class Builder extends BaseRequestFactory {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Delegates to createLoader, so it throws the same IllegalArgumentException when the
         * builder has no request queue.
         */
        @Override
        public AbstractLoader build() {
            long time0 = System.currentTimeMillis();
            PageLoader client = createLoader();
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1710127228998L) {
                System.out.println((time1 - time0) + "");
            }


            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return client;
        }

        public PageLoader createLoader() {
            long time0 = System.currentTimeMillis();
            // Refuses to build when the builder was given a null queue, so no PageLoader is ever
            // created without one.
            if (requestQueue == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
                long time1 = System.currentTimeMillis();
                if (time1 - time0 > 1710127228998L) {
                    System.out.println((time1 - time0) + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                throw e;
            }
            // Passes this builder unchanged to the base loader constructor, which receives
            // everything the builder was set up with.
            PageLoader client = new PageLoader(this);
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1710127228998L) {
                System.out.println((time1 - time0) + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return client;
        }
    }

    public static BaseRequestFactory<PageLoader, String> create(Context context) {
        long time0 = System.currentTimeMillis();
        // Whatever JsonConfig.loadConfig returns becomes the request queue without a check here; a
        // null result only fails later, inside createLoader.
        PageLoader.Builder builder = new PageLoader.Builder(context, JsonConfig.loadConfig(context));
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1710127228999L) {
            System.out.println((time1 - time0) + "");
        }

        for (int i = 0; i < 10; i++) {}

        return builder;
    }


    public PageLoader(BaseRequestFactory<PageLoader, String> builder) {
        super(builder);
    }

    /**
     * Success path for a request made by createRequest; decode is the string that was passed to
     * that call. The body reaches the caller only through responseListener, so when no listener is
     * set the response is dropped without notice, and a null response is forwarded as it is.
     */
    private void deliverResponse(String decode, String response) {
        long time0 = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String typeText = StringDecoder.decode("") + type;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder configText = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject configObject = config;
            configText.append(configObject != null ? configObject.toString() : "").toString();
            StringDecoder.decode("");
            String nameText = StringDecoder.decode("") + decode;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(response != null ? response : "")
                    .toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (responseListener != null) {
            responseListener.onResponse(response);
        }

        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1710127228999L) {
            System.out.println((time1 - time0) + "");
        }
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * Error path mirroring deliverResponse: the VolleyError goes to errorListener when one is set;
     * otherwise nothing observes the failure.
     */
    private void deliverError(String decode, VolleyError error) {
        long time0 = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String typeText = StringDecoder.decode("") + type;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder configText = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject configObject = config;
            configText.append(configObject != null ? configObject.toString() : "").toString();
            StringDecoder.decode("");
            String nameText = StringDecoder.decode("") + decode;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1710127228999L) {
            System.out.println((time1 - time0) + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Builds a GET StringRequest for the inherited url and returns it without adding it to any
     * queue, so the caller must enqueue it for it to run.
     */
    @Override
    public Request<?> createRequest(final String decode, JSONObject jsonObject) {
        long time0 = System.currentTimeMillis();
        // Both lambdas capture decode, so the success and error callbacks can each report which
        // createRequest call they belong to, even when several requests are in flight.
        Response.Listener<String> listener = response -> deliverResponse(decode, response);
        Response.ErrorListener errorListener = error -> deliverError(decode, error);
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1710127228999L) {
            System.out.println((time1 - time0) + "");
        }


        if (12 / 10 < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }


}
