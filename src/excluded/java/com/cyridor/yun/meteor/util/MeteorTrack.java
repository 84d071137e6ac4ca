package com.cyridor.yun.meteor.util;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.base.services.IModuleSceneAdService;

import org.json.JSONObject;

import unnamed.AdMaterial;
import unnamed.EventReporter;
import unnamed.PlaybackSource;
import unnamed.Tracker;
import unnamed.AppEnv;
import unnamed.ServiceManager;
import unnamed.AdSlot;
import unnamed.TrackData;
import unnamed.KeyStore;

/**
 * AD track event sender
 * 广告事件统计
 */
public class MeteorTrack {

    /**
     * track event with the elapsed time after common params like {@link MeteorTrack#addCommonParams(TrackEvent, TrackData)}
     *
     * @param data ad data
     */
    public static void trackTimed(TrackData data, long startTime, long endTime) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data).putLong(KeyStore.decode(""), elapsedTime(startTime, endTime)).send();
    }

    /**
     * track event with the elapsed time and the value of {@link MeteorTrack#keyForIndex(int)}
     * after common params like {@link MeteorTrack#addCommonParams(TrackEvent, TrackData)}
     *
     * @param data   ad data
     * @param action index passed to {@link MeteorTrack#keyForIndex(int)}
     */
    public static void trackWithProgress(TrackData data, long startTime, long endTime, int action) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data).putLong(KeyStore.decode(""), elapsedTime(startTime, endTime))
                .putString(KeyStore.decode(""), keyForIndex(action))
                .send();
    }

    /**
     * track event with the elapsed time and the value of {@link MeteorTrack#keyForIndex(int)}
     * after common params like {@link MeteorTrack#addCommonParams(TrackEvent, TrackData)}
     *
     * @param data   ad data
     * @param action index passed to {@link MeteorTrack#keyForIndex(int)}
     */
    public static void trackWithRange(TrackData data, long startTime, long endTime, int action) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data)
                .putLong(KeyStore.decode(""), elapsedTime(startTime, endTime))
                .putString(KeyStore.decode(""), keyForIndex(action))
                .send();
    }

    /**
     * track event with the elapsed time and the value of {@link MeteorTrack#keyForIndex(int)}
     * after common params like {@link MeteorTrack#addCommonParams(TrackEvent, TrackData)}
     *
     * @param data   ad data
     * @param action index passed to {@link MeteorTrack#keyForIndex(int)}
     */
    public static void trackWithAction(TrackData data, long startTime, long endTime, int action) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data)
                .putLong(KeyStore.decode(""), elapsedTime(startTime, endTime))
                .putString(KeyStore.decode(""), keyForIndex(action))
                .send();
    }

    /**
     * track event with the elapsed time after common params like {@link MeteorTrack#addCommonParams(TrackEvent, TrackData)}
     * with play progress
     *
     * @param data   ad data
     * @param action index passed to {@link MeteorTrack#keyForIndex(int)}
     */
    public static void trackProgressDetail(TrackData data, long startTime, long endTime, int action) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data);
        addPlayProgress(event, data);
        event.putLong(KeyStore.decode(""), elapsedTime(startTime, endTime))
                .putString(KeyStore.decode(""), keyForIndex(action))
                .send();
    }

    /**
     * simple track with the elapsed time after common params like {@link MeteorTrack#addCommonParams(TrackEvent, TrackData)}
     *
     * @param data ad data
     */
    public static void trackWithDuration(TrackData data, long mStartTime, long mEndTime) {
        addCommonParams(newEvent(KeyStore.decode("")), data)
                .putLong(KeyStore.decode(""), elapsedTime(mStartTime, mEndTime))
                .send();
    }

    /**
     * simple track with common params only
     *
     * @param data ad data
     */
    public static void trackSimple(TrackData data) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data).send();
    }

    /**
     * simple track with the elapsed time after common params like {@link MeteorTrack#addCommonParams(TrackEvent, TrackData)}
     *
     * @param data ad data
     */
    public static void trackTimedFeed(TrackData data, long mStartTime, long mEndTime) {
        addCommonParams(newEvent(KeyStore.decode("")), data)
                .putLong(KeyStore.decode(""), elapsedTime(mStartTime, mEndTime))
                .send();
    }

    /**
     * track event with play progress, the elapsed time and the value of {@link MeteorTrack#keyForIndex(int)},
     * sent with app info
     *
     * @param data   ad data
     * @param action index passed to {@link MeteorTrack#keyForIndex(int)}
     */
    public static void trackRecord(TrackData data, long mStartTime, long mEndTime, int action) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data);
        addPlayProgress(event, data);
        if (data != null) {
            event.putInt(KeyStore.decode(""), data.getPlayIndex());
        }
        event.putLong(KeyStore.decode(""), elapsedTime(mStartTime, mEndTime))
                .putString(KeyStore.decode(""), keyForIndex(action))
                .putString(KeyStore.decode(""), data != null ? data.getUrl() : null)
                .putString(KeyStore.decode(""), data != null ? data.getSessionId() : null)
                .sendWithAppInfo();
    }

    /**
     * track watch time with the elapsed time after common params like {@link MeteorTrack#addCommonParams(TrackEvent, TrackData)}
     *
     * @param data ad data
     */
    public static void trackPlayDuration(TrackData data, long mStartTime, long mEndTime) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data);
        if (data != null) {
            event.putInt(KeyStore.decode(""), data.getWatchTime());
        }
        event.putLong(KeyStore.decode(""), elapsedTime(mStartTime, mEndTime)).send();
    }

    /**
     *
     * @param data 广告对象
     */
    public static void trackCompletion(TrackData data, long mStartTime, long mEndTime) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data);
        addPlayProgress(event, data);
        if (data != null) {
            event.putInt(KeyStore.decode(""), data.getCompletion());
        }
        event.putLong(KeyStore.decode(""),elapsedTime(mStartTime, mEndTime)).send();
    }

    /**
     * track time of event
     *
     * @param startTime start time of a event
     * @param endTime   end time of a event
     * @return take of a event, never below 0
     */
    public static long elapsedTime(long startTime, long endTime) {
        return Math.max(endTime - startTime, 0L);
    }

    /**
     * report material info
     *
     * @param data ad data
     */
    public static void reportMaterialInfo(TrackData data) {
        TrackEvent event = newEvent(KeyStore.decode(""));
        addCommonParams(event, data);
        if (data != null && data.getSource() != null && data.getSource().getScore() != null) {
            event.putDouble(KeyStore.decode(""), data.getSource().getScore())
                    .putDouble(KeyStore.decode(""), data.getPrimaryValue())
                    .putDouble(KeyStore.decode(""), data.getSecondaryValue())
                    .putString(KeyStore.decode(""), data.getUrl())
                    .putString(KeyStore.decode(""), data.getSessionId());
        }
        event.sendWithAppInfo();
    }

    /**
     * @param key the key
     * @return one of two values, depending on whether the key matches
     */
    public static String checkKey(String key) {
        return KeyStore.decode(KeyStore.decode("").equals(key) ? "" : "");
    }

    /**
     * @param index the index
     * @return one of two values, depending on whether the index is -99
     */
    public static String keyForIndex(int index) {
        return KeyStore.decode(index == -99 ? "" : "");
    }

    /**
     * create a instance of {@link TrackEvent}
     *
     * @return the instance of {@link TrackEvent}
     */
    public static TrackEvent newEvent(String name) {
        return new TrackEvent().setEventName(name);
    }

    /**
     * track event by {@link EventReporter}
     *
     * @param eventName   name of the event
     * @param custom data send by event
     */
    public static void sendEvent(String eventName, JSONObject custom) {
        if (TextUtils.isEmpty(eventName)) return;
        if (AppEnv.isDebug()) {
            String name = KeyStore.decode("");
            String tag = KeyStore.decode("") + eventName + KeyStore.decode("") + custom.toString();
        }
        EventReporter.getSender().report(eventName, custom);
    }

    /**
     * add common params
     *
     * @param mEvent the event to fill
     * @param data   AD data
     */
    public static TrackEvent addCommonParams(TrackEvent mEvent, TrackData data) {
        mEvent.putString(KeyStore.decode(""), AppEnv.getAppId());
        try {
            IModuleSceneAdService sdk = ServiceManager.lookup(IModuleSceneAdService.class);
            if (sdk != null) {
                mEvent.putInt(KeyStore.decode(""), sdk.getSDKVersionCode())
                        .putString(KeyStore.decode(""), sdk.getSDKVersionName());
            }
        } catch (Exception e) {
        }
        if (data == null) {
            return mEvent;
        }
        mEvent.putString(KeyStore.decode(""), data.getAdId())
                .putString(KeyStore.decode(""), data.getVideoId())
                .putInt(KeyStore.decode(""), data.getTitle())
                .putString(KeyStore.decode(""), data.getAdPosition());
        PlaybackSource app = data.getSource();
        if (app != null) {
            mEvent.putString(KeyStore.decode(""), app.getUrl())
                    .putString(KeyStore.decode(""), app.getDuration())
                    .putInt(KeyStore.decode(""), app.getWidth() != null ? app.getWidth().intValue() : -1)
                    .putInt(KeyStore.decode(""), app.getHeight() != null ? app.getHeight().intValue() : -1)
                    .putString(KeyStore.decode(""), app.getType())
                    .putString(KeyStore.decode(""), app.getCover())
                    .putString(KeyStore.decode(""), app.getCategory())
                    .putString(KeyStore.decode(""), app.getSubtitle())
                    .putString(KeyStore.decode(""), app.getDescription())
                    .putString(KeyStore.decode(""), app.getExtra() != null ? "" + app.getExtra() : KeyStore.decode(""))
                    .putString(KeyStore.decode(""), app.getSign())
                    .putFloat(KeyStore.decode(""), app.getRatio() != null ? app.getRatio().floatValue() : 0.0F)
                    .putString(KeyStore.decode(""), app.getLabel())
                    .putLong(KeyStore.decode(""), app.getTimestamp() != null ? app.getTimestamp().longValue() : 0L)
                    .putString(KeyStore.decode(""), app.getAppName())
                    .putBoolean(KeyStore.decode(""), app.getProgress() != null && app.getProgress() > 0)
                    .putLong(KeyStore.decode(""), app.getSize() != null ? app.getSize().longValue() : 0L);

            if (app.getMaterial() != null) {
                AdMaterial material = app.getMaterial();
                mEvent.putString(KeyStore.decode(""), material.getImageUrl())
                        .putString(KeyStore.decode(""), material.getLength())
                        .putString(KeyStore.decode(""), checkKey(material.getFormat()))
                        .putString(KeyStore.decode(""), material.getCreativeId())
                        .putInt(KeyStore.decode(""), material.getDuration());
            }

            if (app.getFirstSlot() != null) {
                AdSlot adGroup = app.getFirstSlot();
                mEvent.putString(KeyStore.decode(""), adGroup.getName())
                        .putString(KeyStore.decode(""), adGroup.getId());
            }

            if (app.getSecondSlot() != null) {
                AdSlot adGroup = app.getSecondSlot();
                mEvent.putString(KeyStore.decode(""), adGroup.getName())
                        .putString(KeyStore.decode(""), adGroup.getId());
            }

            if (app.getThirdSlot() != null) {
                AdSlot adGroup = app.getThirdSlot();
                mEvent.putString(KeyStore.decode(""), adGroup.getName())
                        .putString(KeyStore.decode(""), adGroup.getId());
            }
        }
        return mEvent;
    }

    /**
     * simple object to record info of a event
     */
    public static class TrackEvent {
        public String eventName;
        public final JSONObject params = new JSONObject();

        /**
         * send a event with JSONObject params
         */
        public void send() {
            sendEvent(eventName, params);
        }

        /**
         * push a double param to JSONObject
         */
        public TrackEvent putDouble(String key, double value) {
            return put(key, value);
        }

        /**
         * push a long param to JSONObject
         */
        public TrackEvent putLong(String key, long value) {
            return put(key, value);
        }

        /**
         * push a boolean param to JSONObject
         */
        public TrackEvent putBoolean(String key, boolean value) {
            return put(key, value);
        }

        /**
         * push a int param to JSONObject
         */
        public TrackEvent putInt(String key, int value) {
            return put(key, value);
        }

        /**
         * push a float param to JSONObject
         */
        public TrackEvent putFloat(String key, float value) {
            return put(key, value);
        }

        /**
         * push a String param to JSONObject
         */
        public TrackEvent putString(String key, String value) {
            return put(key, value);
        }

        /**
         * set name of the event
         */
        public TrackEvent setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        /**
         * add some information about app
         */
        public void sendWithAppInfo() {
            MeteorTrack.sendWithAppInfo(eventName, params);
        }

        public final <T> TrackEvent put(String key, T value) {
            try {
                params.put(key, value);
            } catch (Exception ignore) {
            }
            return this;
        }
    }

    public static TrackEvent addPlayProgress(TrackEvent event, TrackData data) {
        if (data == null) {
            return event;
        }
        long played = data.getPlayedDuration();
        long total = Math.max(data.getTotalDuration(), 0L);
        double percent = -1.0;
        if (total > 0L) {
            percent = played * 100.0 / total;
        }
        return event.putInt(KeyStore.decode(""), played > 0 ? 1 : 0)
                .putInt(KeyStore.decode(""), percent >= 100 ? 1 : 0)
                .putInt(KeyStore.decode(""), percent >= 75 ? 1 : 0)
                .putInt(KeyStore.decode(""), percent >= 50 ? 1 : 0)
                .putInt(KeyStore.decode(""), percent >= 25 ? 1 : 0)
                .putInt(KeyStore.decode(""), played >= 5000 ? 1 : 0)
                .putInt(KeyStore.decode(""), played >= 3000 ? 1 : 0)
                .putLong(KeyStore.decode(""), data.getStartTime())
                .putInt(KeyStore.decode(""), data.getRetryCount());
    }

    public static void sendWithAppInfo(String eventName, JSONObject custom) {
        if (TextUtils.isEmpty(eventName)) return;
        try {
            custom.put(KeyStore.decode(""), Build.BRAND);
            PackageInfo packageInfo = AppEnv.getContext().getPackageManager().getPackageInfo(
                    AppEnv.getContext().getPackageName(), 0);
            custom.put(KeyStore.decode(""), packageInfo.versionName);
            IModuleSceneAdService service = ServiceManager.lookup(IModuleSceneAdService.class);
            custom.put(KeyStore.decode(""), service.getSDKVersionCode());
        } catch (Throwable ignored) {
        }
        if (AppEnv.isDebug()) {
            String name = KeyStore.decode("");
            String tag = KeyStore.decode("") + eventName + KeyStore.decode("") + custom.toString();
        }
        Tracker.getInstance().send(eventName, custom);
    }

    /**
     * simple json keys of this module
     */
    public interface Properties {
        String VIDEO_ID = KeyStore.decode("");
        String VIDEO_NAME = KeyStore.decode("");
        String TEXT_ID = KeyStore.decode("");
        String TEXT_NAME = KeyStore.decode("");
        String AD_APP_ID = KeyStore.decode("");
        String AD_APP_NAME = KeyStore.decode("");
        String DSP_VERSION = KeyStore.decode("");
        String SSP_VERSION = KeyStore.decode("");
        String SSP_SDK_VERSION = KeyStore.decode("");
        String PRD_ID = KeyStore.decode("");
        String BID_REQUEST_ID = KeyStore.decode("");
        String SDK_VERSION = KeyStore.decode("");
        String SDK_VERSION_NAME = KeyStore.decode("");
        String SDK_VERSION_CODE = KeyStore.decode("");
        String APP_VERSION_NAME = KeyStore.decode("");
        String APP_ID = KeyStore.decode("");
        String APP_NAME = KeyStore.decode("");
        String RENDER_STYLE = KeyStore.decode("");
        String BLACK_TECH = KeyStore.decode("");
        String MATERIAL_ID = KeyStore.decode("");
        String MATERIAL_NAME = KeyStore.decode("");
        String MATERIAL_TYPE = KeyStore.decode("");
        String PROMOTION_STYLE = KeyStore.decode("");
        String AD_PLAN_ID = KeyStore.decode("");
        String AD_PLAN_NAME = KeyStore.decode("");
        String AD_IDEAS_ID = KeyStore.decode("");
        String AD_IDEAS_NAME = KeyStore.decode("");
        String AD_POS_TYPE = KeyStore.decode("");
        String AD_POS_TYPE_NAME = KeyStore.decode("");
        String PLACEMENT_ID = KeyStore.decode("");
        String AD_ECPM_OFFER = KeyStore.decode("");
        String APP_PACKAGE_NAME = KeyStore.decode("");
        String AD_LAG_TIME = KeyStore.decode("");
        String AD_LAG_FEED = KeyStore.decode("");
        String TAKE = KeyStore.decode("");
        String TOTAL_PLAY = KeyStore.decode("");
        String PLAY_100_FEED = KeyStore.decode("");
        String PLAY_75_FEED = KeyStore.decode("");
        String PLAY_50_FEED = KeyStore.decode("");
        String PLAY_25_FEED = KeyStore.decode("");
        String PLAY_5S_FEED = KeyStore.decode("");
        String PLAY_3S_FEED = KeyStore.decode("");
        String CLICK_TYPE = KeyStore.decode("");
        String LAND_TYPE = KeyStore.decode("");
        String AD_ECPM_NUMBER = KeyStore.decode("");
        String TEMPLATE_TYPE = KeyStore.decode("");
        String PIC_ID = KeyStore.decode("");
        String PIC_NAME = KeyStore.decode("");
        String PREDICE_SCORE = KeyStore.decode("");
        String MARK_NUM = KeyStore.decode("");
        String STRATEGY_NAME = KeyStore.decode("");
        String PREDICT_INFO = KeyStore.decode("");
        String DL_TYPE = KeyStore.decode("");
        String IS_PREDICT = KeyStore.decode("");
        String AB_GROUP_ID = KeyStore.decode("");
        String RENDERING_STYLE = KeyStore.decode("");
        String CLICK_LOCATION = KeyStore.decode("");
        String LOSS_ECPM_REAL = KeyStore.decode("");
        String AD_POS_ID = KeyStore.decode("");
        String V_AD_POS_ID = KeyStore.decode("");
    }
}
