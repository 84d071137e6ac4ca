/*
 * Turns commands that web pages send as JSON into native actions. dispatchAction reads an action
 * name and an optional args object, then compares the action with a fixed series of strings from
 * StringDecoder. Each matching branch routes through ARouter, starts FakeCommonWebActivity with an
 * Intent, posts an event through EventBusManager, tracks analytics, changes static state (Prefs,
 * TabViewHolder, ActivityFlags, AppSettings, AudioPlayer), or replies to the page through
 * AppBootstrap.sendMessage. openRoute is both a public helper and the target of the first branch.
 * Exceptions raised while dispatching end in one catch at the bottom and are only printed.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.business.web.fake.FakeCommonWebActivity;
import com.xm.ark.base.common.ad.SceneAdPath;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 JS 传入的 action 分发：跳转原生页面、发送事件或调用本地能力。
 */
public class JsBridgeRouter {
    public static final String SCHEME = StringDecoder.decode("");

    /**
     * 路由跳原生
     *
     * @param route 路由地址，为空时传空串
     */
    public static void openRoute(Context context, String route) {
        // TextUtils.isEmpty treats null and "" alike, so a null route is sent on as "" and the
        // extra added below is never null.
        if (TextUtils.isEmpty(route)) {
            route = "";
        }
        // navigation() is called without the context argument, so the context passed in is not
        // used for this jump.
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), route)
                .navigation();
    }


    /**
     * Takes the whole message object: an action string plus an optional args object. Its only
     * results are side effects, and nothing is returned to the caller.
     */
    public static void dispatchAction(Context context, JSONObject json) {
        try {
            // optString gives "" for a missing key, so a message with no action field stops at the
            // isEmpty check and does nothing.
            String action = json.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return;
            }
            String prefixedAction = StringDecoder.decode("") + action;
            // optJSONObject yields null when args is missing or is not an object. Branches that
            // test args != null then fall through to the next branch. Branches that read args
            // without that test throw a NullPointerException, which lands in the final catch.
            JSONObject args = json.optJSONObject(StringDecoder.decode(""));
            // This branch and the next one return early. After them, the else-if chain runs at
            // most one branch: the first whose string equals action.
            if (action.equals(StringDecoder.decode(""))) {
                // A missing route key gives "", which openRoute passes on unchanged.
                openRoute(context, args.optString(StringDecoder.decode(""), ""));
                return;
            }
            // Taken only when args is present. With no args, this action drops into the chain
            // below and matches there only if one of its strings is equal.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode("")) && args != null) {
                int flowType = args.optInt(StringDecoder.decode(""));
                // Each option is copied from args into an extra with a fixed default when the key
                // is missing. String options default to "". Most flags default to false, but
                // shouldLoginSync, showTitle and the unnamed flag just before showTitle default to
                // true.
                Intent i = new Intent();
                i.putExtra(StringDecoder.decode(""), flowType);
                String richTitle = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), richTitle);
                String url = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), url);
                boolean shouldLoginSync = args.optBoolean(StringDecoder.decode(""), true);
                i.putExtra(StringDecoder.decode(""), shouldLoginSync);
                boolean nightMode = args.optBoolean(StringDecoder.decode(""), false);
                i.putExtra(StringDecoder.decode(""), nightMode);
                boolean nightStatusBarTransparent = args.optBoolean(StringDecoder.decode(""), false);
                i.putExtra(StringDecoder.decode(""), nightStatusBarTransparent);
                String user = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), user);
                i.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));
                boolean hideTitle = args.optBoolean(StringDecoder.decode(""), false);
                i.putExtra(StringDecoder.decode(""), hideTitle);
                i.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));

                boolean visible = args.optBoolean(StringDecoder.decode(""), false);
                i.putExtra(StringDecoder.decode(""), visible);
                String nightStatusBarColor = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), nightStatusBarColor);
                boolean setStatusbarColor = args.optBoolean(StringDecoder.decode(""), false);
                i.putExtra(StringDecoder.decode(""), setStatusbarColor);
                i.putExtra(StringDecoder.decode(""), args.optString(StringDecoder.decode("")));
                String titleBarTextColor = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), titleBarTextColor);
                String nightTitleBarTextColor = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), nightTitleBarTextColor);
                String titleBarColor = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), titleBarColor);
                String nightTitleBarColor = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), nightTitleBarColor);
                String topBar = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), topBar);
                i.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), true));
                boolean showTitle = args.optBoolean(StringDecoder.decode(""), true);
                i.putExtra(StringDecoder.decode(""), showTitle);

                String xyAdName = args.optString(StringDecoder.decode(""));
                String xyAdSource = args.optString(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), xyAdName);
                i.putExtra(StringDecoder.decode(""), xyAdSource);
                // AdUrlBuilder combines the page url with a SceneAdPath built from the ad name and
                // source. The result goes in its own extra, and the plain url extra keeps the
                // value as given.
                String xyAdBuild = AdUrlBuilder.build(url, new SceneAdPath(xyAdName, xyAdSource));
                i.putExtra(StringDecoder.decode(""), xyAdBuild);
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                // context that is not an Activity, such as an application context. Without it,
                // that call throws.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                boolean withToken = args.optBoolean(StringDecoder.decode(""));
                i.putExtra(StringDecoder.decode(""), withToken);

                // PushRouter adds more extras from the whole args object and from url after the
                // explicit ones. Intent extras are a map, so any key it writes again replaces the
                // earlier value.
                PushRouter.putPayloadExtra(i, args);
                PushRouter.putRouteExtras(i, StringDecoder.decode(""), url);
                // setClass fixes the target activity, replacing any component set earlier on the
                // Intent.
                i.setClass(context, FakeCommonWebActivity.class);
                context.startActivity(i);
                return;
            }
            // Needs no args, so this branch works even when args is null.
            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing tab index reads as 0 through optInt, so TabSwitchEvent then carries 0.
                EventBusManager.getInstance().post(new TabSwitchEvent(args.optInt(StringDecoder.decode(""))));
            } else if (action.equals(StringDecoder.decode("")) && args != null) {
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), args.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), args.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), args.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), args.optInt(StringDecoder.decode("")))
                        .withBoolean(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode("")))
                        .withString(StringDecoder.decode(""), args.optString(StringDecoder.decode("")))
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // Integer.MAX_VALUE is the value sent when the pop type is missing. A missing id
                // stays null and is passed to the route as a null string extra.
                int popType = args.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
                String id = args.optString(StringDecoder.decode(""), null);
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), popType)
                        .withString(StringDecoder.decode(""), id)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // Sets the flag without reading args.
                ActivityFlags.setFlag(true);
            } else if (action.equals(StringDecoder.decode("")) && args != null) {
                boolean value = args.optBoolean(StringDecoder.decode(""));
                ToggleEvent event = new ToggleEvent();
                // The event carries the inverse of the sent flag: true becomes false. A missing
                // flag reads as false, so the event carries true.
                event.setValue(!value);
                EventBusManager.getInstance().post(event);
            } else if (action.equals(StringDecoder.decode(""))) {
                // reset defaults to true, so only an explicit false skips TabViewHolder.reset().
                // visible is cleared in both cases.
                boolean reset = args.optBoolean(StringDecoder.decode(""), true);
                if (reset) {
                    TabViewHolder.reset();
                }
                TabViewHolder.visible = false;
            } else if (action.equals(StringDecoder.decode(""))) {
                PageDataEvent event = new PageDataEvent();
                // Subscribers receive the action name as the type and the raw args (possibly null)
                // as the data.
                event.setType(action);
                event.setData(args);
                EventBusManager.getInstance().post(event);
            } else if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), args.optString(StringDecoder.decode(""), ""))
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
            } else if (action.equals(StringDecoder.decode(""))) {
            } else if (action.equals(StringDecoder.decode(""))) {
            } else if (action.equals(StringDecoder.decode(""))) {
            } else if (action.equals(StringDecoder.decode(""))) {
                // With a default of 0 and the test amount > 0, a missing, zero or negative amount
                // posts nothing. An amount of 5 posts a CountEvent with count 5.
                int amount = args.optInt(StringDecoder.decode(""), 0);
                if (amount > 0) {
                    CountEvent event = new CountEvent();
                    event.setCount(amount);
                    EventBusManager.getInstance().post(event);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                EventBusManager.getInstance().post(new AdLoaderWrapper(1));
            } else if (action.equals(StringDecoder.decode(""))) {
                String eventName = args.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(eventName)) {
                    // The properties arrive as a JSON string. When the key is missing, optString
                    // returns "" and new JSONObject("") throws JSONException, so the final catch
                    // takes over and the event is not tracked.
                    String properties = args.optString(StringDecoder.decode(""));
                    SensorsTracker.trackEvent(eventName, new JSONObject(properties));
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                String eventName = args.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(eventName)) {
                    String properties = args.optString(StringDecoder.decode(""));
                    JSONObject json2 = new JSONObject(properties);
                    // The duration is only added when the properties contain the time field. A
                    // cached time of 0 means nothing is cached, and 0 is written instead.
                    if (json2.has(StringDecoder.decode(""))) {
                        long gettime = TimeHolder.getCacheTime();
                        if (gettime == 0) {
                            json2.put(StringDecoder.decode(""), 0L);
                        } else {
                            // abs makes the order of the two times irrelevant, and integer
                            // division by 1000 truncates. For example, a field of 95,400 and a
                            // cached time of 30,000 give 65,400 / 1000 = 65.
                            long duration = Math.abs(json2.getLong(StringDecoder.decode("")) - gettime) / 1000;
                            json2.put(StringDecoder.decode(""), duration);
                        }
                    }
                    // The same eventName check as the previous branch applies: an empty name skips
                    // tracking entirely.
                    SensorsTracker.trackEvent(eventName, json2);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                ProgressGate.setLoading(true);
            } else if (action.equals(StringDecoder.decode(""))) {
                EventBusManager.getInstance().post(new RefreshEvent());
            } else if (action.equals(StringDecoder.decode(""))) {
                EventBusManager.getInstance().post(new CloseEvent());
            } else if (action.equals(StringDecoder.decode(""))) {
            } else if (action.equals(StringDecoder.decode(""))) {
                // Needs no args.
                RouteNavigator.navigateDefault();
            } else if (action.equals(StringDecoder.decode(""))) {
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing id is sent as 0L, together with the fixed int 1.
                long id = args.optLong(StringDecoder.decode(""), 0L);
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 1)
                        .withLong(StringDecoder.decode(""), id)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // getInt throws JSONException when the increment is missing or not numeric, and
                // the stored count is then left unchanged. The sum is plain int addition, so it
                // wraps on overflow. A negative increment lowers the count.
                int increment =args.getInt(StringDecoder.decode(""));
                int storedCount = Prefs.getInt(StringDecoder.decode(""),0);
                Prefs.putInt(StringDecoder.decode(""), storedCount + increment);
                String message = StringDecoder.decode("") + increment;
            } else if (action.equals(StringDecoder.decode(""))) {
                // Prefs.getInt gives 0 for a counter that was never written. The count goes back
                // to the page as a one-field JSON string.
                int storedCount = Prefs.getInt(StringDecoder.decode(""),0);
                JSONObject json2 = new JSONObject();
                json2.put(StringDecoder.decode(""), storedCount);
                AppBootstrap.sendMessage(StringDecoder.decode(""), json2.toString());
                String message = StringDecoder.decode("") + storedCount;
            } else if (action.equals(StringDecoder.decode(""))) {
                // Both keys are required. getString and getBoolean throw JSONException when either
                // is absent, and preload is then not called.
                AudioPlayer.preload(args.getString(StringDecoder.decode("")), args.getBoolean(StringDecoder.decode("")));
            } else if (action.equals(StringDecoder.decode(""))) {
                String trackId = args.getString(StringDecoder.decode(""));
                // The has() check makes looping optional. When it is absent or false, the plain
                // play(trackId) path runs.
                boolean looping = args.has(StringDecoder.decode("")) ? args.getBoolean(StringDecoder.decode("")) : false;
                if(looping)
                    AudioPlayer.playLooping(trackId, true);
                else
                    AudioPlayer.play(trackId);
            } else if (action.equals(StringDecoder.decode(""))) {
                // The track id is required here, as in the pause branch. A missing id throws
                // before AudioPlayer is called.
                String trackId = args.getString(StringDecoder.decode(""));
                AudioPlayer.stop(trackId);
            } else if (action.equals(StringDecoder.decode(""))) {
                String trackId = args.getString(StringDecoder.decode(""));
                AudioPlayer.pause(trackId);
            } else if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 23)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing value sets the flag to false.
                AppSettings.setDebugFlag(args.optBoolean(StringDecoder.decode(""), false));
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing value sets the level to 0.
                AppSettings.setDebugLevel(args.optInt(StringDecoder.decode(""), 0));
            } else if (action.equals(StringDecoder.decode(""))) {
                JSONObject json2 = new JSONObject();
                // Replies with the device id and version name in one JSON object.
                json2.put(StringDecoder.decode(""), DeviceInfo.getDeviceId());
                json2.put(StringDecoder.decode(""), DeviceInfo.getVersionName());

                AppBootstrap.sendMessage(StringDecoder.decode(""), json2.toString());
            } else if (action.equals(StringDecoder.decode(""))) {
                // The title is required: getString throws when it is missing, so no page opens.
                // The image URL and content fall back to "" when absent.
                String title = args.getString(StringDecoder.decode(""));
                String imgUrl = args.has(StringDecoder.decode("")) ? args.getString(StringDecoder.decode("")) : "";
                String content = args.has(StringDecoder.decode("")) ? args.getString(StringDecoder.decode("")) : "";
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), title)
                        .withString(StringDecoder.decode(""), imgUrl)
                        .withString(StringDecoder.decode(""), content)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // The reply to the page comes from the callback rather than from this method.
                // onSuccess forwards the received object unchanged.
                ResultCallbackHelper.request(new JsResultCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        AppBootstrap.sendMessage(StringDecoder.decode(""), json.toString());
                    }

                    @Override
                    public void onFailure(String msg) {
                        // JSONObject.put declares JSONException and an override cannot throw it,
                        // so this callback catches it itself. The failure reply is a two-field
                        // object that carries the message.
                        JSONObject json = new JSONObject();
                        try {
                            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            json.put(StringDecoder.decode(""), msg);
                            AppBootstrap.sendMessage(StringDecoder.decode(""), json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (action.equals(StringDecoder.decode(""))) {
                // Uses the application context from CommonApp, not the context passed in. If that
                // context is null, requireNonNull throws, the final catch takes over and no reply
                // is sent.
                Context appContext = CommonApp.getInstance().getContext();
                Objects.requireNonNull(appContext);
                boolean supported = DeviceChecker.isSupportedDevice(appContext);
                JSONObject json1 = new JSONObject();
                try {
                    // Both outcomes write one of two fixed values under the same key, so the page
                    // always gets a reply unless put fails.
                    if (supported) {
                        json1.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        json1.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    AppBootstrap.sendMessage(StringDecoder.decode(""), json1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                // Posts the event without reading args.
                EventBusManager.getInstance().post(new ExitEvent());
            }
        } catch (Exception e) {
            // Any branch that throws ends here after printing the stack trace. Nothing is sent
            // back to the page in that case.
            e.printStackTrace();
            String message = StringDecoder.decode("") + e.toString();
        }

    }
}
