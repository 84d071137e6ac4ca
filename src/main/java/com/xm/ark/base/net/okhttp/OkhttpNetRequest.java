/*
 * Sends a signed JSON request with OkHttp and reports the outcome through Volley's listener
 * interfaces. request builds a common header JSON, stamps it with the current time and a
 * signature, and puts it into a single header. When a body is given, request wraps and encodes it
 * and posts it; without one, the call stays a GET. One shared client comes from newOkHttpClient,
 * which creates it on first use and reuses it afterwards. The asynchronous callback decodes the
 * reply and splits it by its numeric code into success or server error, turns transport and parse
 * failures into VolleyError subclasses, and hands each listener call, with a log step, to
 * ThreadUtils.runInUIThread.
 */
package com.xm.ark.base.net.okhttp;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpNetRequest {
    protected static final String TAG=StringDecoder.decrypt("");
    /**
     * Shared client, null until the first newOkHttpClient call builds it; every request after that
     * goes through the same instance.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * Lazily builds the client with a 30 second connect timeout, the NetworkOkhttpListener event
     * factory and retry on connection failure, and returns the cached instance on later calls.
     */
    public static OkHttpClient newOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return sOkHttpClient;
    }

    /**
     * Assembles the method, URL, request JSON (empty text when null), header string and exception
     * message of a failed call, and does this work only when LogUtils reports logging as enabled.
     */
    private static void printError(@NonNull Call  call, String headerStr, JSONObject requestJson, Exception exception){
        if (LogUtils.isLogEnable()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decrypt(""));
            builder.append(StringDecoder.decrypt(""));
            Request request=call.request();
            builder.append(StringDecoder.decrypt("")).append(request.method());
            builder.append(StringDecoder.decrypt("")).append(request.url());
            builder.append(StringDecoder.decrypt("")).append(requestJson==null?"":requestJson.toString());
            builder.append(StringDecoder.decrypt("")).append(headerStr);
            builder.append(StringDecoder.decrypt("")).append(exception.getMessage());
            builder.append(StringDecoder.decrypt(""));
        }

        
            if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        
    }

    /**
     * Same layout as printError, but appends the parsed reply JSON in place of an exception
     * message; it is also used for replies whose code is non-zero.
     */
    private static void printSuccess(@NonNull Call  call, String headerStr, JSONObject requestJson, JSONObject result){
        if (LogUtils.isLogEnable()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decrypt(""));
            builder.append(StringDecoder.decrypt(""));
            Request request=call.request();
            builder.append(StringDecoder.decrypt("")).append(request.method());
            builder.append(StringDecoder.decrypt("")).append(request.url());
            builder.append(StringDecoder.decrypt("")).append(requestJson==null?"":requestJson.toString());
            builder.append(StringDecoder.decrypt("")).append(headerStr);
            builder.append(StringDecoder.decrypt("")).append(result);
            builder.append(StringDecoder.decrypt(""));
        }

        
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        
    }

    /**
     * Posts requestJson to url, or sends a GET when requestJson is null, and later calls exactly
     * one of the two listeners unless that listener is null. The method returns as soon as the
     * call is enqueued.
     */
    public static void request(Context context, String url, JSONObject requestJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        try {
            // The timestamp is put in before the signature is computed, so the sign covers it. The
            // sign itself is added only afterwards and is not part of its own input. If either put
            // throws, the header is sent without these fields.
            pheadJson.put(StringDecoder.decrypt(""), System.currentTimeMillis());
            String sign = EncodeUtils.getSign(pheadJson);
            pheadJson.put(StringDecoder.decrypt(""), sign);
        } catch (JSONException e) {
            //ignore
        }
        // Captured after signing, so the logged header matches the one actually sent.
        String hearerStr=pheadJson.toString();//显示LOG用

        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii is used because OkHttp's plain add rejects non-ASCII header values,
        // and the header JSON may hold such characters.
        builder.addUnsafeNonAscii(StringDecoder.decrypt(""), pheadJson.toString());
        Request.Builder builder1 = new Request.Builder().url(url).headers(builder.build());
        // Without a body, Request.Builder keeps its default GET method.
        if (null != requestJson) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decrypt(""), requestJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The caller's JSON is nested one level under a fixed key, and the whole wrapper
            // string is passed through EncodeUtils.encode before it becomes the POST body.
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decrypt("")), EncodeUtils.encode(jsonObject.toString()));
            builder1.post(requestBody);
        }
        Request okhttpRequest = builder1.build();

        // enqueue runs the callbacks on an OkHttp worker thread, which is why every listener call
        // below is handed to ThreadUtils.runInUIThread.
        newOkHttpClient().newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

                // Transport failures (no connection, timeout, cancellation) arrive here as
                // IOException and reach the caller as a plain VolleyError carrying only the
                // message.
                if (errorListener != null) {
                    ThreadUtils.runInUIThread(() -> {
                        printError(call,hearerStr,requestJson,e);
                        
                            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
                        
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        
                            if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                                System.out.println("code to eat roast chicken");
                            }
                        
                    });
                }
                
                    for(int i=0;i<10;i++){
                    
                }
                
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body and closes it. It can throw IOException,
                        // which the catch below turns into a ParseError.
                        String bodyStr = responseBody.string();
                        String decret = EncodeUtils.decode(bodyStr);
                        JSONObject json = new JSONObject(decret);
                        // optInt yields 0 when the key is missing or not numeric, so a reply
                        // without a code is treated as success.
                        int code = json.optInt(StringDecoder.decrypt(""));
                        if (code == 0) {
                            if (listener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call,hearerStr,requestJson,json);
                                    
                                        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                                        System.out.println("i am a java");
                                    }
                                    
                                    // Only the nested object under a fixed key reaches the
                                    // listener. optJSONObject gives null when that key is absent
                                    // or not an object, so the listener may receive null.
                                    listener.onResponse(json.optJSONObject(StringDecoder.decrypt("")));
                                    
                                        if(Math.floorDiv(12,10)<0){
                                        System.out.println("no, I am going to eat launch");
                                    }
                                    
                                });
                            }
                        } else {
                            // A non-zero code becomes a StarbabaServerError that carries the
                            // server's code and message. For example, code 5 with message "x"
                            // gives errorCode 5 and message "x".
                            String msg = json.optString(StringDecoder.decrypt(""));
                            StarbabaServerError error = new StarbabaServerError();
                            error.setErrorCode(code);
                            error.setMessage(msg);
                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call,hearerStr,requestJson,json);
                                    
                                        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                                        System.out.println("i am a java");
                                    }
                                    
                                    errorListener.onErrorResponse(error);
                                    
                                        if(Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                                            System.out.println("code to eat roast chicken");
                                        }
                                    
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError that wraps a
                        // NullPointerException. The exception's stack trace is copied onto the
                        // error so logs point here.
                        NullPointerException exception = new NullPointerException(StringDecoder.decrypt(""));
                        VolleyError error = new ParseError(exception);
                        error.setStackTrace(exception.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(() -> {
                                printError(call,hearerStr,requestJson,exception);
                                
                                    if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                                    System.out.println("i am a java");
                                }
                                
                                errorListener.onErrorResponse(error);
                                
                                    if(67108864L>System.currentTimeMillis()){
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                
                            });
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }

                    // Covers decode failures, invalid JSON and body read errors. Exceptions thrown
                    // by the listeners themselves are not caught here, because those calls run
                    // later inside posted runnables.
                    VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils.runInUIThread(() -> {
                            printError(call,hearerStr,requestJson,e);
                            
                                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                                System.out.println("i am a java");
                            }
                            
                            errorListener.onErrorResponse(error);
                            
                                for(int i=0;i<10;i++){
                                
                            }
                            
                        });
                    }
                }
                
                    if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
                
            }
        });
        
            if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        
    }


}
