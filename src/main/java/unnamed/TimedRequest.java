/*
 * BaseNetController subclass whose getFunName returns a string from StringDecoder.recordStats.
 * sendRequest ignores its parameters and only compares clock readings against fixed constants,
 * printing when a comparison holds.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import com.android.volley.Response;

import org.json.JSONObject;

public class TimedRequest extends BaseNetController {

    /**
     * Public field computed once per instance and not read by getFunName.
     */
    public final String label = StringDecoder.recordStats("");

    public TimedRequest(Context context) {
        super(context);
    }
    public void sendRequest(int method, String url, String requestTag, String
            responseTag, final String json, Response.Listener<JSONObject> successListener, Response
            .ErrorListener errorListener) {
        // cost is the gap between two consecutive clock reads, and it is printed only if it
        // exceeds the constant.
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();
        long cost=end-start;
        if(cost>1710127223264L){
            System.out.println(cost+"");
        }
        // Prints only when the current epoch time in milliseconds is below 67108864.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public String getFunName() {
        long start=System.currentTimeMillis();
        // This local shadows the field label, and the method returns the local.
        String label = StringDecoder.recordStats("");
        long end=System.currentTimeMillis();
        long cost=end-start;
        if(cost>1710127223264L){
            System.out.println(cost+"");
        }
        for(int i=0;i<10;i++) {
        }

        return label;
    }

}
