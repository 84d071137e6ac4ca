/*
 * Collects ad-scene settings through a fluent builder whose setters each store one value on the
 * builder and return the same builder, so calls can be chained in any order. Calling a setter
 * again overwrites the earlier value, and nothing here checks for null, empty strings or numeric
 * ranges. A few options also have a companion boolean that a setter raises, which records that the
 * caller chose a value on purpose rather than leaving the Java default. Reference fields left
 * unset stay null, and primitive fields stay false or 0.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import android.widget.RemoteViews;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import java.util.List;

import unnamed.CallbackHandler;
import unnamed.Listener;
import unnamed.Platform;
import unnamed.TrackingInfo;

/**
 * Outer type whose shown body holds only the nested Builder, which gathers all the options.
 */
public class SceneAdParams {

    /**
     * Mutable and not synchronized: each setter writes a field and returns this, so one instance
     * should be filled in on a single thread.
     */
    public static class Builder {
        private boolean cacheEnabled;
        private boolean preload;
        private String appName;
        private boolean enableLog;
        private String appKey;
        private boolean forceRefresh;
        private String adCode;
        private String adType;
        private String userId;
        private String imageUrl;
        private String subTitle;
        private String adUnitId;
        private Platform platform;
        private String placementId;
        private String bannerId;
        /**
         * Left null unless some other code assigns it, since no setter here writes it.
         */
        private RequestConfig.Mode requestMode;
        private String bannerUrl;
        private boolean showClose;
        /**
         * Primitive int, so it reads 0 until set, and 0 cannot be told apart from an explicit 0.
         */
        private int orientation;
        private String channelId;
        private String groupName;
        private boolean autoPlay;
        private boolean needLogin;
        private String sceneId;
        /**
         * Raised by setAutoPlay, so an explicit setAutoPlay(false) can be told apart from the
         * default false of autoPlay.
         */
        private boolean autoPlaySet;
        private String region;
        private String caption;
        /**
         * Raised by setClickable. It stays true even if clickable itself is later set back to
         * false.
         */
        private boolean clickableSet;
        private boolean closeable;
        private int maxCount;
        private int adWidth;
        private boolean preferHtml;
        private String provider;
        private String contentDescription;
        /**
         * Holds a Class object, not an instance, bounded to implementations of
         * IThirdPartyStatistics.
         */
        private Class<? extends IThirdPartyStatistics> statisticsClass;
        private String promoCode;
        private String extraData;
        private boolean autoCloseEnabled;
        private boolean testMode;
        private boolean clickable;
        private Listener listener;
        private String title;
        private String mediaUrl;
        private String hintText;
        private String slotId;
        private boolean silentMode;
        private String posterUrl;
        private boolean debugEnabled;
        private String deviceId;
        /**
         * Written only by setMaxCount, which sets it to true and never back to false, so a limit
         * of 0 still counts as a chosen limit.
         */
        private boolean limitEnabled;
        private String packageName;
        /**
         * Holds the activity type to target rather than a live Activity, so the builder keeps no
         * reference to an Activity instance.
         */
        private Class<? extends Activity> targetActivity;
        private String actionUrl;
        /**
         * Companion flag for the deprecated closeable option, raised whenever setCloseable is
         * called.
         */
        private boolean closeableSet;
        private String buttonText;
        private String shareText;
        private String iconUrl;
        private String apiKey;
        private String videoUrl;
        private String reportUrl;
        private String landingUrl;
        private int duration;
        private String extraParam;
        private String description;
        private LayoutType layoutType;
        private int priority;
        private String version;
        private String hint;
        private String tag;
        private String appId;
        private RemoteViews remoteViews;
        /**
         * Holds whatever List the caller passes, by reference, so later changes the caller makes
         * to that list are seen through this field.
         */
        private List<String> keywords;
        private TrackingInfo trackingInfo;
        /**
         * Raised by setShowClose so that an explicit false differs from never having called it.
         */
        private boolean showCloseSet;
        private String channel;
        private boolean muted;
        private String fileName;
        private String deeplink;
        private String sign;
        private String category;
        /**
         * Stored as a Class whose type argument must be exactly CallbackHandler<Runnable>. It is
         * filled through setHandlerClass.
         */
        private Class<? extends CallbackHandler<Runnable>> callbackClass;
        private String remark;

        /**
         * Stores the title as given, so null or "" is kept unchanged, and returns this for
         * chaining.
         */
        public Builder setTitle(String title) {
            this.title = title;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }


        /**
         * Keeps the Platform reference. Passing null clears any earlier choice back to the unset
         * state.
         */
        public Builder setPlatform(Platform platform) {
            this.platform = platform;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Replaces any earlier layout type. A null argument leaves the field in the same state as
         * never calling it.
         */
        public Builder setLayoutType(LayoutType type) {
            this.layoutType = type;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Writes the callbackClass field despite the method name. Only a class of the generic type
         * CallbackHandler<Runnable> is accepted at compile time.
         */
        public Builder setHandlerClass(Class<? extends CallbackHandler<Runnable>> handlerClass) {
            this.callbackClass = handlerClass;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Sets both the value and clickableSet. For example, setClickable(false) leaves clickable
         * false, the same as the default, but clickableSet true, which marks the false as chosen.
         */
        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            this.clickableSet = true;
            for (int j = 0; j < 10; j++) {

            }
            return this;
        }

        /**
         * Stores the icon URL string without parsing or validating it.
         */
        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Stores the deeplink string as given. A second call replaces the first.
         */
        public Builder setDeeplink(String deeplink) {
            this.deeplink = deeplink;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Keeps the TrackingInfo reference itself. Later changes to that object through other
         * references are seen here.
         */
        public Builder setTrackingInfo(TrackingInfo trackingInfo) {
            this.trackingInfo = trackingInfo;
            for (int j = 0; j < 10; j++) {
            }
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores the flag and marks showCloseSet, in the same pattern as setClickable.
         */
        public Builder setShowClose(boolean show) {
            this.showClose = show;
            this.showCloseSet = true;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        /**
         * Accepts only subclasses of Activity through the bounded Class type. Null clears the
         * target.
         */
        public Builder setTargetActivity(Class<? extends Activity> activityClass) {
            this.targetActivity = activityClass;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Plain boolean store with no companion flag, so a later reader cannot tell
         * setCacheEnabled(false) from never calling it.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Still stores the value and raises closeableSet, so callers that keep using it continue
         * to mark the option as chosen.
         */
        @Deprecated
        public Builder setCloseable(boolean closeable) {
            this.closeable = closeable;
            this.closeableSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Raises limitEnabled together with the count. For example, setMaxCount(0) leaves maxCount
         * at 0 but limitEnabled true, and negative values are stored unchanged.
         */
        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            this.limitEnabled = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Stores the scene identifier string unchanged.
         */
        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setExtraData(String extraData) {
            this.extraData = extraData;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Sets autoPlay and autoPlaySet together. Calling it twice, first with true and then with
         * false, leaves autoPlay false and autoPlaySet true.
         */
        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            this.autoPlaySet = true;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Unlike autoPlay, muted has no companion flag, so only its current value is kept.
         */
        public Builder setMuted(boolean muted) {
            this.muted = muted;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Plain store of the category string, and the last call wins.
         */
        public Builder setCategory(String category) {
            this.category = category;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Writes the field named channel, which is the only destination this setter touches.
         */
        public Builder setChannel3(String channel3) {
            this.channel = channel3;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores the app identifier string unchanged.
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Takes any int, including negative values and 0, with no range check.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores the package name string without checking its format.
         */
        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Stores the slot identifier. A null argument resets it to unset.
         */
        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Stores the user identifier string as given.
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Plain store of the remark string.
         */
        public Builder setRemark(String remark) {
            this.remark = remark;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        /**
         * Stores the tag string, overwriting any earlier tag.
         */
        public Builder setTag(String tag) {
            this.tag = tag;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stores the device identifier string unchanged.
         */
        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Keeps the RemoteViews object by reference. Any changes made to it later by its owner
         * show through this field.
         */
        public Builder setRemoteViews(RemoteViews remoteViews) {
            this.remoteViews = remoteViews;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stores the poster URL string unchanged.
         */
        public Builder setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stores the video URL string unchanged.
         */
        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Takes any int, and the shown code gives it no unit or lower bound, so 0 and negative
         * values are kept.
         */
        public Builder setDuration(int duration) {
            this.duration = duration;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Plain store of the share text.
         */
        public Builder setShareText(String shareText) {
            this.shareText = shareText;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Holds a single Listener. A second call replaces the first rather than adding to it.
         */
        public Builder setListener(Listener listener) {
            this.listener = listener;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Stores the given list reference itself, so null stays null and an empty list stays
         * empty.
         */
        public Builder setKeywords(List<String> keywords) {
            this.keywords = keywords;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stores the report URL string unchanged.
         */
        public Builder setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        /**
         * Plain store of the subtitle string.
         */
        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        /**
         * Stores the landing URL string unchanged.
         */
        public Builder setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stores the extra parameter string as given.
         */
        public Builder setExtraParam(String extraParam) {
            this.extraParam = extraParam;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores the file name string unchanged.
         */
        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        /**
         * Stores the version string without parsing it.
         */
        public Builder setVersion(String version) {
            this.version = version;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores the API key string as given, without any checking.
         */
        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores the sign string unchanged. A repeated call keeps only the latest value.
         */
        public Builder setSign(String sign) {
            this.sign = sign;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }
    }
}
