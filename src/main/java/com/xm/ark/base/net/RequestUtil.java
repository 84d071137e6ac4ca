/*
 * Sends JSON requests through a BaseNetController's request builder and turns the replies into
 * NetResult values for a Callback2. The caller's callback fills request parameters into a fresh
 * JSONObject. Gson maps a successful body onto the model class. Errors come back either as a model
 * carrying the server error code or as a plain failure.
 */
package com.xm.ark.base.net;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import unnamed.NetResult;
import unnamed.Callback2;

public class RequestUtil {

    /**
     * Always returns a non-null object. With no initializer the object stays empty. If the
     * initializer throws, the exception is printed and any fields it had already put are kept.
     */
    private static JSONObject creatParameter(@Nullable Callback2<JSONObject> paramsInit) {
        JSONObject paramaters = new JSONObject();
        if (paramsInit == null) {
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return paramaters;
        }
        try {
            paramsInit.accept(paramaters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return paramaters;
    }

    public static <T> void post(Object tag, String api, Class<T> clazz, Callback2<JSONObject> paramsInit, Callback2<NetResult<T>> callback) {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds and fires one request. The URL comes from the controller's getUrl for api, the body
     * from creatParameter, and the HTTP method is passed through unchanged.
     */
    public static <T extends BaseModel> void request(BaseNetController SubControl,Object tag,int method, String api,Class<T> clazz, @Nullable final Callback2<JSONObject> paramsInit, @NonNull final Callback2<NetResult<T>> callback) {
        SubControl.requestBuilder()
                .Url(SubControl.getUrl(api))
                .Json(creatParameter(paramsInit))
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Gson gson = new GsonBuilder().create();
                            // Re-serialises the response so Gson can map it onto clazz. Any
                            // exception from parsing, the setter or the callback is caught and
                            // reported as NetResult.failure().
                            T model = gson.fromJson(response.toString(), clazz);
                            model.setSuccess(true);
                            callback.accept(NetResult.success(clazz.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(NetResult.failure());
                        }
                        if(System.currentTimeMillis() < Build.VERSION.SDK_INT ){
                            System.out.println("i am a java");
                        }
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A StarbabaServerError still yields NetResult.success, holding a fresh
                        // no-arg instance of clazz with the server error code and success set to
                        // false, so callers must check the model's success flag. If newInstance
                        // throws InstantiationException or IllegalAccessException, or the error is
                        // any other VolleyError, a plain failure is sent instead.
                        if (error instanceof StarbabaServerError) {
                            try {
                                StarbabaServerError err = (StarbabaServerError) error;
                                    T model =  clazz.newInstance();
                                model.setCode(err.getErrorCode());
                                model.setSuccess(false);
                                callback.accept(NetResult.success(clazz.cast(model)));
                                // Returning here skips the generic failure below, so the callback
                                // is not called a second time.
                                return;
                            } catch (InstantiationException e2) {
                                e2.printStackTrace();
                            } catch (IllegalAccessException e1) {
                                e1.printStackTrace();
                            }
                        }
                        callback.accept(NetResult.failure());
                        if(67108864L>System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }).Method(method)
                .build()
                .request();
   if(67108864L>System.currentTimeMillis()){
       System.out.println("i will go to cinema but not a kfc");
   }
    }

}
