/*
 * Collects ad scene settings through a fluent builder and turns them into one SceneAdParams
 * object. Callers chain setters on SceneAdParams.Builder, and then call build once all values are
 * in place. Each setter stores its argument in a builder field and returns the same builder. Some
 * settings also have a companion boolean flag, and build checks these flags to choose between the
 * caller's value and a static default supplied by SceneAdParams. Settings without a flag pass
 * their current field value straight to the constructor, including Java's zero, false or null when
 * they were never set.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

import unnamed.Listener;
import unnamed.Platform;

/**
 * Holds the parameter set produced by its nested Builder; the static default methods that build
 * falls back on are members of this class.
 */
public class SceneAdParams {

    /**
     * Mutable store for SceneAdParams values; setters may run in any order and any number of
     * times, and the last call for a field wins because each one simply overwrites it. No setter
     * validates its input, so null strings, maps, lists and classes are stored as given.
     */
    public static class Builder {
        private boolean debugMode;
        /**
         * Each field ending in Set records whether the matching setter ran, separately from the
         * stored value. This lets build tell a never-set field apart from one that was set to
         * Java's default, such as false or 0.
         */
        private boolean splashEnabledSet;
        private String sceneIds;
        private boolean clickableSet;
        private String deviceId;
        private boolean noRss;
        private String dataDate;
        private String channelId;
        private String cornerRadius;
        private String appName;
        private String appId;
        private String finishedFlag;
        private Platform platform;
        private String bannerLabels;
        private String androidId;
        private boolean adEnabled;
        private AdCoreConfig.StatisticsCallback adEventListener;
        private String autoDismiss;
        private boolean showTitle;
        private int sceneType;
        private String txColor;
        private String bannerClass;
        private boolean insideMode;
        private String mediaId;
        private boolean clickable;
        private String category;
        private boolean insideModeSet;
        private String pageNumber;
        private String sceneCode;
        private boolean showBannerSet;
        private boolean showDetail;
        private int refreshCount;
        private int reportLevel;
        private LogConfigE[] logConfigs;
        private boolean reportLevelSet;
        private String cityCode;
        private String positionName;
        private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
        private String sceneKey;
        private String appVersion;
        private boolean mute;
        private boolean splashEnabled;
        private boolean showBanner;
        private Listener listener;
        private String productCode;
        private boolean displayCountSet;
        private String adCode;
        private String summary;
        private String adType;
        private boolean autoPlaySet;
        private String locationName;
        private boolean adSourceSet;
        private String widgetType;
        private String bgColor;
        private boolean extrasSet;
        private String oaid;
        private boolean autoClose;
        private int displayCount;
        private String adNameImgStr;
        private String channel;
        private boolean refreshCountSet;
        private Map<String, List<String>> extras;
        private String gameId;
        private TagList<String> tagList;
        private int muteMode;
        private Value<Boolean> privacyAgreed;
        private boolean sceneTypeSet;
        private String adPos;
        private Class<? extends Activity> launchActivityClass;
        private IThemeRender titleStyle;
        private String pageName;
        private String showLimit;
        private boolean showDetailSet;
        private String refreshFlag;
        private String timeout;
        private String bannerId;
        private String macAddress;
        private Class<? extends IBeforeLogoutHint> beforeLogoutHintClass;
        private String skipText;
        private String subChannel;
        private String watermarkUrl;
        private boolean logEnabled;
        private List<String> sceneList;
        private String processType;
        private String appKey;
        private String adSource;
        private String time;
        private boolean timeSet;
        private boolean showTitleSet;
        private boolean remoteView;
        private boolean remoteViewSet;
        private boolean muteSet;
        private boolean autoPlay;
        private boolean logConfigsSet;
        private boolean autoCloseSet;
        private boolean adEnabledSet;
        private String posterText;
        private String adIcon;
        private boolean interactiveEnabled;
        private boolean clickFlag;
        private boolean feedBackFlag;
        private String trackId;
        private String locationId;
        private String tuaConfig;

        /**
         * Resolves every flagged setting first, then passes the resolved values and the raw
         * unflagged fields positionally to the constructor. The builder itself is not changed, so
         * build can be called again and will reflect any setters called in between. build does not
         * copy reference values such as the extras map or the tag list; it hands over the objects
         * the builder holds.
         */
        public SceneAdParams build() {
            // Values that were never set fall back to the class defaults.
            int sceneTypeValue = !sceneTypeSet ? SceneAdParams.defaultSceneType() : sceneType;
            // clickable is a separate value from clickFlag: clickable falls back to
            // defaultClickable() when clickableSet is false, while clickFlag has no flag and is
            // forwarded as stored.
            boolean clickableValue = !clickableSet ? SceneAdParams.defaultClickable() : clickable;
            String adSourceValue = !adSourceSet ? SceneAdParams.defaultAdSource() : adSource;
            String timeValue = !timeSet ? SceneAdParams.defaultTime() : time;
            boolean showBannerValue = !showBannerSet ? SceneAdParams.defaultShowBanner() : showBanner;
            boolean showTitleValue = !showTitleSet ? SceneAdParams.defaultShowTitle() : showTitle;
            boolean showDetailValue = !showDetailSet ? SceneAdParams.defaultShowDetail() : showDetail;
            boolean splashEnabledValue = !splashEnabledSet ? SceneAdParams.defaultSplashEnabled() : splashEnabled;
            boolean remoteViewValue = !remoteViewSet ? SceneAdParams.defaultRemoteView() : remoteView;
            int reportLevelValue = !reportLevelSet ? SceneAdParams.defaultReportLevel() : reportLevel;
            boolean muteValue = !muteSet ? SceneAdParams.defaultMute() : mute;
            boolean insideModeValue = !insideModeSet ? SceneAdParams.defaultInsideMode() : insideMode;
            // Worked case: after setAutoPlay(false), autoPlaySet is true and autoPlayValue is
            // false whatever defaultAutoPlay returns. If setAutoPlay was never called, the stored
            // false is ignored and defaultAutoPlay() supplies the value.
            boolean autoPlayValue = !autoPlaySet ? SceneAdParams.defaultAutoPlay() : autoPlay;
            LogConfigE[] logConfigsValue = !logConfigsSet ? SceneAdParams.defaultLogConfigs() : logConfigs;
            int displayCountValue = !displayCountSet ? SceneAdParams.defaultDisplayCount() : displayCount;
            int refreshCountValue = !refreshCountSet ? SceneAdParams.defaultRefreshCount() : refreshCount;
            boolean autoCloseValue = !autoCloseSet ? SceneAdParams.defaultAutoClose() : autoClose;
            boolean adEnabledValue = !adEnabledSet ? SceneAdParams.defaultAdEnabled() : adEnabled;
            // A null map passed to setExtras still counts as set, so extrasValue becomes null
            // rather than defaultExtras().
            Map<String, List<String>> extrasValue = !extrasSet ? SceneAdParams.defaultExtras() : extras;
            // The argument order must match the constructor's parameter list exactly. Many
            // neighbouring arguments share a type (String or boolean), so swapping two of them
            // would still compile but send values to the wrong parameters. Unflagged fields such
            // as interactiveEnabled, adCode or muteMode go in as stored, which means false, null
            // or 0 when their setter never ran.
            SceneAdParams result = new SceneAdParams(sceneTypeValue, interactiveEnabled, adCode, summary,
                    productId, channel, appName, appVersion,
                    userId, deviceId, trackId, txColor,
                    pageName, bgColor, adType, widgetType,
                    imageUrl, hint, category, sourceUrl,
                    priceInfo, sceneKey, watermarkUrl, buttonText, muteMode,
                    sceneIds, titleText, iconUrl, skipText,
                    cornerRadius, adEventListener, titleStyle, bannerSize, bannerClass, label,
                    dataDate, pageNumber, pendantConfig,
                    bannerLabels, processType, adNameImgStr, showLimit, adIcon,
                    hgBgColor, refreshFlag, sceneCode, locationName, cityCode,
                    gameId, channelId, subChannel,
                    activityChannel, oaid, androidId,
                    deviceModel, macAddress, clickableValue, feedBackFlag, adSourceValue, timeValue,
                    userAgent, sceneList, clickFlag,
                    debugMode, positionName, adPos,
                    timeout, bannerStyle, posterText, showBannerValue,
                    noRss, showTitleValue, tuaConfig, finishedFlag, showDetailValue, productCode, splashEnabledValue,
                    appId, appKey, appSign, locationId,
                    mediaKey, placementId, remoteViewValue, reportLevelValue, muteValue, insideModeValue, autoDismiss, autoPlayValue,
                    unitId, thirdPartyStatisticsClass, beforeLogoutHintClass, tagList,
                    privacyAgreed, listener, notificationTitle, launchActivityClass, notificationConfig,
                    platform, mediaId, mediaName, logConfigsValue, logEnabled, displayCountValue,
                    adRetryTimes, refreshCountValue, configVersion, autoCloseValue, bannerId, adEnabledValue, extrasValue);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }

        /**
         * Stores the banner id with no presence flag, so build always forwards this field
         * directly; returning this is what allows calls to be chained.
         */
        public Builder setBannerId(String bannerId) {
            this.bannerId = bannerId;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Records both the map and extrasSet, making this one of the setters whose value overrides
         * a default in build. The map reference is kept as given, so changes the caller makes to
         * it before build are visible in the result.
         */
        public Builder setExtras(Map<String, List<String>> map) {
            extras = map;
            extrasSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Keeps the StatisticsCallback that build forwards as adEventListener; no default applies,
         * so an unset listener reaches the constructor as null.
         */
        public Builder setAdEventListener(AdCoreConfig.StatisticsCallback statisticsCallback) {
            adEventListener = statisticsCallback;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stores the int only in muteMode; neither the boolean mute nor muteSet changes. Calling
         * only this setter therefore leaves build resolving the boolean mute through
         * defaultMute().
         */
        public Builder setMuted(int i) {
            muteMode = i;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * showLimit stays a raw string with no flag, so any parsing or range rule is left to
         * whoever reads it after build.
         */
        public Builder setShowLimit(String str) {
            showLimit = str;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setFinishedFlag(String str) {
            finishedFlag = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Keeps the TagList reference itself; build passes the same object on without copying it.
         */
        public Builder setTagList(TagList<String> tagList) {
            this.tagList = tagList;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * sceneIds is a single string and is separate from the sceneList field, which build
         * forwards as its own argument.
         */
        public Builder setSceneIds(String str) {
            sceneIds = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setPosterText(String str) {
            posterText = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setBgColor(String str) {
            bgColor = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Like setExtras, this sets timeSet, so build uses this string, even when it is null,
         * instead of defaultTime().
         */
        public Builder setTime(String str) {
            time = str;
            timeSet = true;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * noRss has no flag, so an unset builder passes false.
         */
        public Builder setNoRss(boolean z) {
            noRss = z;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores a class object, not an instance; build forwards it as beforeLogoutHintClass next
         * to thirdPartyStatisticsClass.
         */
        public Builder setBeforeLogoutHint(Class<? extends IBeforeLogoutHint> hintClass) {
            beforeLogoutHintClass = hintClass;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setAdIcon(String str) {
            adIcon = str;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * The renderer is stored as given and passed to the constructor right after
         * adEventListener.
         */
        public Builder setTitleStyle(IThemeRender iThemeRender) {
            titleStyle = iThemeRender;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * interactiveEnabled is the second constructor argument, directly after the resolved scene
         * type; it has no flag, so an unset builder passes false.
         */
        public Builder setInteractiveEnabled(boolean z) {
            interactiveEnabled = z;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * timeout is kept as a string, not a number, so no unit or range is checked here.
         */
        public Builder setTimeout(String str) {
            timeout = str;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setTxColor(String str) {
            txColor = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setTuaConfig(String str) {
            tuaConfig = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Sets autoPlaySet together with the value, so build prefers this value over
         * defaultAutoPlay(); see the worked case in build.
         */
        public Builder setAutoPlay(boolean z) {
            autoPlay = z;
            autoPlaySet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * autoDismiss is a string and is unrelated to the flagged boolean autoClose, which build
         * resolves through defaultAutoClose().
         */
        public Builder setAutoDismiss(String str) {
            autoDismiss = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setLocationId(String str) {
            locationId = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * clickFlag has no flag, so build forwards false when this setter is never called, unlike
         * clickable, which falls back to a default.
         */
        public Builder setClickFlag(boolean z) {
            clickFlag = z;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setSummary(String str) {
            summary = str;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * positionName and adPos are stored independently and are forwarded as neighbouring
         * constructor arguments, after debugMode.
         */
        public Builder setPositionName(String str) {
            positionName = str;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setAdPos(String str) {
            adPos = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * feedBackFlag is forwarded as stored, just after the resolved clickable value, so an
         * unset builder passes false.
         */
        public Builder setFeedBackFlag(boolean z) {
            feedBackFlag = z;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * trackId is forwarded as stored, with null when this setter is never called.
         */
        public Builder setTrackId(String str) {
            trackId = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }
    }
}
