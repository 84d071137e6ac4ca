/*
 * Turns ad lifecycle reports into analytics events and sends them through EventSender2. The report
 * methods differ mainly in the event type they pass: reportEvent uses 3 through reportAd,
 * reportAdShow uses 0 and reportAdClose uses 1. buildAndSendEvent gathers the fields, the caller's
 * parameters, the user's current city and the stored show and click counts into one JSON object.
 * sendEvent then maps the type to an event name, flattens the nested extra object and hands it
 * off. loadAd is separate and passes an ad request to the shared TimedRequest. One instance is
 * shared through getInstance.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager2 {

    /**
     * Volatile so that the unsynchronized null check in getInstance never sees a partly built
     * manager.
     */
    public static volatile AdManager2 instance = null;

    /**
     * Holds the application context rather than the one passed in, so the long-lived singleton
     * does not keep a shorter-lived context such as an Activity alive.
     */
    public Context appContext;

    public TimedRequest adRequester;

    public AdManager2(Context context) {
        appContext = context.getApplicationContext();
        adRequester = new TimedRequest(context.getApplicationContext());
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing manager and ignore their argument.
     */
    public static AdManager2 getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdManager2.class) {
                if (instance == null) {
                    instance = new AdManager2(context);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start>1710127223263L){
            System.out.println( "" + (end - start));
        }
        if (Build.BRAND.equals("")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return instance;
    }

    /**
     * Fixes the event type at 3 and passes no ad request, so the payload carries no source or
     * request id.
     */
    public void reportEvent(String posId, String posName, String descName, int adType, Map<String, Object> extParams) {
        long start = System.currentTimeMillis();
        reportAd(posId, posName, descName, adType, 3, null, extParams);
        long end = System.currentTimeMillis();
        if (end - start>1710127223263L){
        System.out.println( "" + (end - start));
       }
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * Fields are put in order, so a later put with the same key replaces an earlier one; the
     * object is sent even if a JSONException stops the filling partway.
     */
    public final void buildAndSendEvent(String posId, String posName, String descName, int adType, int eventType, SceneAdRequest adRequest, Map<String, Object> extParams, Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A non-numeric or null posId falls back to -1, e.g. "1024" becomes 1024, but "abc"
        // becomes -1, because parseInt throws and the catch keeps the default.
        int posIdInt = -1;
        try {
            posIdInt = Integer.parseInt(posId);
        } catch (Exception ignored) {
        }
        try {
            jsonObject.put(StringDecoder.decode(""), posIdInt);
            jsonObject.put(StringDecoder.decode(""), posName);
            jsonObject.put(StringDecoder.decode(""), eventType);
            jsonObject.put(StringDecoder.decode(""), descName);
            // A positive type is sent as text, e.g. 2 becomes "2"; zero or a negative type is sent
            // as an empty string.
            jsonObject.put(StringDecoder.decode(""), adType > 0 ? String.valueOf(adType) : "");
            jsonObject.put(StringDecoder.decode(""),
                    StringDecoder.decode(TextUtils.equals(posName, StringDecoder.decode(""))
                            ? "" : ""));
            // The source and request ids are added only when an ad request is given.
            if (adRequest != null) {
                jsonObject.put(StringDecoder.decode(""), adRequest.getSourceId());
                jsonObject.put(StringDecoder.decode(""), adRequest.getRequestId());
            }
            // Caller parameters are copied after the fixed fields, so a parameter whose key
            // matches a fixed field overwrites it.
            if (extParams != null) {
                for (Map.Entry<String, Object> entry : extParams.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            // A map supplied by the caller is written into directly, so the city entry added below
            // stays in that map after this call returns.
            if (extra == null) {
                extra = new HashMap<>();
            }
            IUserService userService = ModuleService.getService(IUserService.class);
            WxUserLoginResult userInfo = userService.getWxUserInfo();
            // The city is null when no WeChat user info is available.
            extra.put(StringDecoder.decode(""), userInfo != null ? userInfo.getCurrentCity() : null);
            JSONObject extraJson = new JSONObject(extra);
            jsonObject.put(StringDecoder.decode(""), extraJson);
            ISdkConfigService configService = ModuleService.getService(ISdkConfigService.class);
            // The show and click counts are included only when they are above zero, so a count of
            // 0 leaves its key out.
            int adShow = configService.getAdShowTimes(appContext);
            if (adShow > 0) {
                jsonObject.put(StringDecoder.decode(""), adShow);
            }
            int adClick = configService.getAdClickTimes(appContext);
            if (adClick > 0) {
                jsonObject.put(StringDecoder.decode(""), adClick);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the catch, so a partly filled object is still sent.
        sendEvent(jsonObject, eventType);
        long end = System.currentTimeMillis();
        if (end - start>1710127223263L){
            System.out.println( "" + (end - start));
        }
        if (Build.BRAND.equals("")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Only types 0, 1, 3, 4 and 5 map to an event name; any other type, e.g. 2, leaves the name
     * empty and the method returns without sending.
     */
    public final void sendEvent(@NonNull JSONObject jsonObject, int eventType) {
        long start = System.currentTimeMillis();
        String event;
        switch (eventType) {
            case 0:
                event = StringDecoder.decode("");
                break;
            case 1:
                event = StringDecoder.decode("");
                break;
            case 3:
                event = StringDecoder.decode("");
                break;
            case 5:
                event = StringDecoder.decode("");
                break;
            case 4:
                event = StringDecoder.decode("");
                break;
            default:
                event = "";
        }
        if (TextUtils.isEmpty(event)) {
            long end = System.currentTimeMillis();
            if (end - start>1710127223263L){
            System.out.println( "" + (end - start));
           }
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return;
        }
        // Move the nested extra fields up to the top level of the event
        JSONObject extra = jsonObject.optJSONObject(StringDecoder.decode(""));
        // Keys from the nested object are copied one by one, so a nested key with the same name as
        // a top-level field replaces that field.
        if (extra != null) {
            jsonObject.remove(StringDecoder.decode(""));
            try {
                Iterator<String> iterator = extra.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    jsonObject.put(key, extra.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The event goes out through the EventSender2 singleton together with the application
        // context.
        EventSender2.getInstance().send(appContext, event, jsonObject);
        long end = System.currentTimeMillis();
        if (end - start>1710127223263L){
        System.out.println( "" + (end - start));
       }
        if (Build.BRAND.equals("")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Forwards all arguments to the shared TimedRequest; the results of the request are not passed
     * back to the caller.
     */
    public void loadAd(int adType, String size, String posId, String tag, String description) {
        long start = System.currentTimeMillis();
        adRequester.sendRequest(adType, size, posId, tag, description, response -> {
            long callStart = System.currentTimeMillis();
            StringDecoder.decode("");
            long callEnd = System.currentTimeMillis();
            if (callEnd - callStart>1710127223263L){
            System.out.println( "" + (callEnd - callStart));
             }
            if (Build.BRAND.equals("")){
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        }, volleyError -> {
            long callStart = System.currentTimeMillis();
            String message = StringDecoder.decode("") + volleyError.getMessage();
            long callEnd = System.currentTimeMillis();
            if (callEnd - callStart>1710127223263L){
            System.out.println( "" + (callEnd - callStart));
             }
            for (int i=0;i<10;i++){

            }
        });
        long end = System.currentTimeMillis();
        if (end - start>1710127223263L){
        System.out.println( "" + (end - start));
         }
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * Passes no extra map, so buildAndSendEvent creates a fresh one to hold the city.
     */
    public final void reportAd(String posId, String posName, String descName, int adType, int eventType, SceneAdRequest adRequest, Map<String, Object> extParams) {
        long start = System.currentTimeMillis();
        buildAndSendEvent(posId, posName, descName, adType, eventType, adRequest, extParams, null);
        long end = System.currentTimeMillis();
        if (end - start>1710127223263L){
            System.out.println( "" + (end - start));
           }
        for (int i=0;i<10;i++){

        }
    }

    /**
     * The arguments shift one place: the ad request's product id becomes the position id, posId
     * becomes the position name and posName becomes the description. adRequest must not be null,
     * since it is dereferenced first.
     */
    public void reportAdShow(SceneAdRequest adRequest, String posId, String posName, int adType, Map<String, Object> extParams, Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        buildAndSendEvent(adRequest.getAdProductId(), posId, posName, adType, 0, adRequest, extParams, extra);
        long end = System.currentTimeMillis();
        if (end - start>1710127223263L){
        System.out.println( "" + (end - start));
        
       }
        if (Build.BRAND.equals("")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Same shifting of arguments as reportAdShow, with event type 1; adRequest must not be null.
     */
    public void reportAdClose(SceneAdRequest adRequest, String posId, String posName, int adType, Map<String, Object> extParams, Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        buildAndSendEvent(adRequest.getAdProductId(), posId, posName, adType, 1, adRequest, extParams, extra);
        long end = System.currentTimeMillis();
        if (end - start>1710127223263L){
        System.out.println( "" + (end - start));
       }
       if (Math.floorDiv(12, 10)<0){
           System.out.println( "no, I am going to eat launch");
       }
    }
}
