/*
 * Collects ad scene settings in a mutable builder whose setters each write one field and return
 * the same builder, so calls chain in any order and a repeated call overwrites the earlier value.
 * Setter names often differ from the field they fill, so follow the assignment rather than the
 * name to find where a value lands. Several setters also raise a companion boolean recording that
 * their value was supplied, which separates a deliberate false or zero from the Java default. No
 * setter shown validates or copies its argument, so nulls and caller-owned lists or arrays are
 * kept as given.
 */
package com.xm.ark.adcore.core;
import android.os.Build;
import android.widget.RemoteViews;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;
import java.util.List;
import unnamed.Callback;
import unnamed.Renderer;

public class SceneAdParams {

    /**
     * Every option starts at its Java default (false, 0 or null) until a setter runs. No method
     * here is synchronized, so one builder should be filled from one thread.
     */
    public static class Builder {
        /**
         * Becomes true once setDebugMode runs, whatever value was passed.
         */
        private boolean initialized;
        /**
         * Raised by setAutoPlay2, so an explicit autoPlay of false differs from never calling it.
         */
        private boolean autoPlaySet;
        private String adSource;
        private String channelId;
        private String bannerUrl;
        private String adUnitId;
        private String description;
        private boolean clickable;
        private int adWidth;
        private String adType;
        private String adContentType;
        private boolean autoPlay;
        private String promoCode;
        private String hint2;
        private int maxCount2;
        private LogConfigE[] logConfigs;
        /**
         * Raised by setMaxCount2, because maxCount2 is also 0 by default and this flag alone shows
         * that 0 was chosen.
         */
        private boolean countLimitEnabled;
        private String appId;
        private Class<? extends IThirdPartyStatistics> statisticsClass;
        private String groupName;
        private boolean enableLog;
        private boolean autoClose;
        private boolean cacheEnabled2;
        private String caption;
        private boolean needsAuth;
        private String channel;
        private String extraParams;
        private boolean closeable2;
        private int retryCount;
        private String sceneType;
        private Option<Boolean> boolValue;
        private boolean positionEnabled;
        private String debugEnabled;
        private String coverUrl;
        private boolean muted;
        private List<String> keywords;
        private boolean configSet;
        private String sceneName;
        private boolean interstitial;
        private int orientation;
        private String sceneKey;
        private String slotId;
        private String category;
        private boolean splashEnabled;
        private String fileName;
        private boolean cacheEnabled;
        private boolean landscape;
        private int duration;
        private String imageUrl;
        private boolean enableLogSet;
        private String videoUrl;
        private String landingPage;
        private RemoteViews remoteViews;
        private String subTitle;
        private boolean preload;
        private boolean cacheable;
        private String hint;
        private Renderer renderer;
        private boolean preferHtml;
        private boolean rewardFlag;
        private String requestId;
        private List<String> blockList;
        private boolean clickable2;
        private String adTitle;
        private String provider;
        private boolean interstitial2;
        private String extraParams2;
        private String extraParam;
        private String placeholder;
        private String adTag;
        private String region;
        private String sourceUrl;
        private Class<? extends Callback<Runnable>> callbackClass;
        private String mimeType;
        private String deeplink;

        /**
         * Stores the argument in autoClose and marks initialized. For example, setDebugMode(false)
         * leaves autoClose false but initialized true.
         */
        public Builder setDebugMode(boolean enabled) {
            this.autoClose = enabled;
            this.initialized = true;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }


        /**
         * Writes channelId, and a null placementId is stored without a check.
         */
        public Builder setPlacementId(String placementId) {
            this.channelId = placementId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        /**
         * The slot name goes into sceneType.
         */
        public Builder setSlotName(String slotName) {

            this.sceneType = slotName;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }


        /**
         * Besides retryCount, marks cacheEnabled2 true, so setRetryCount(0) still records that a
         * count of zero was given.
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            this.cacheEnabled2 = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return this;
        }



        /**
         * Fills requestId, and the parameter name channel has no effect on where the value lands.
         */
        public Builder setRequestId(String channel) {
            this.requestId = channel;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }


        /**
         * Saves the string into debugEnabled, which is a String field despite its name.
         */
        public Builder setImageUrl2(String placement) {
            this.debugEnabled = placement;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Fills extraParams. setExtraParams writes the separate extraParams2, so the two calls
         * never overwrite each other.
         */
        public Builder setTrackingUrl(String userAgent) {
            this.extraParams = userAgent;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return this;
        }


        /**
         * Stores the value in hint2. setHint2 writes hint instead, so the two setters do not
         * collide.
         */
        public Builder setSceneName(String version) {
            this.hint2 = version;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return this;
        }


        /**
         * Keeps the value in promoCode.
         */
        public Builder setVideoUrl2(String region) {

            this.promoCode = region;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        /**
         * Fills appId.
         */
        public Builder setAppId2(String serverUrl) {
            this.appId = serverUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        /**
         * Writes adContentType.
         */
        public Builder setLandingPage(String productId) {
            this.adContentType = productId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }


        /**
         * The value lands in adSource, and adTitle is left unchanged by this call.
         */
        public Builder setAdTitle(String pageId) {

            this.adSource = pageId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up in the builder
         * too. A null list is accepted.
         */
        public Builder setBlockList(List<String> blockList) {
            this.blockList = blockList;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return this;
        }


        /**
         * Stores the array itself and sets configSet, so even an empty or null array counts as
         * configured.
         */
        public Builder setLogConfigs(LogConfigE[] logConfig) {
            this.logConfigs = logConfig;
            this.configSet = true;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }


        /**
         * Holds a Class object, not an instance, and nothing here instantiates or checks it.
         */
        public Builder setStatisticsClass(Class<? extends IThirdPartyStatistics> statisticsClass) {
            this.statisticsClass = statisticsClass;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }


        /**
         * The preload value is saved in enableLog, and enableLogSet goes true. For example,
         * setPreload(false) yields enableLog false and enableLogSet true.
         */
        public Builder setPreload(boolean preLoad) {
            this.enableLog = preLoad;
            this.enableLogSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        /**
         * setAdWidth(320) gives adWidth 320 and positionEnabled true. A later setAdWidth(0) keeps
         * the flag true, and negative widths are not rejected.
         */
        public Builder setAdWidth(int adWidth) {
            this.adWidth = adWidth;
            this.positionEnabled = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        /**
         * Fills sourceUrl, while bannerUrl is written by setBannerUrl instead.
         */
        public Builder setSourceUrl(String bannerUrl) {
            this.sourceUrl = bannerUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        /**
         * Stores the value in adType.
         */
        public Builder setAdType(String bannerUrl) {
            this.adType = bannerUrl;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }


        /**
         * The value ends up in caption.
         */
        public Builder setSlotId2(String shareText) {
            this.caption = shareText;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return this;
        }


        /**
         * Writes coverUrl.
         */
        public Builder setCoverUrl(String localIp) {
            this.coverUrl = localIp;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        /**
         * Puts the value in groupName.
         */
        public Builder setSubTitle3(String deviceId) {
            this.groupName = deviceId;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }


        /**
         * Sets autoPlay and autoPlaySet together. No setter here clears autoPlaySet once it is
         * raised.
         */
        public Builder setAutoPlay2(boolean sendMetrics) {
            this.autoPlay = sendMetrics;
            this.autoPlaySet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return this;
        }


        /**
         * Stores the list reference in keywords without copying it.
         */
        public Builder setKeywords2(List<String> orientation) {
            this.keywords = orientation;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Writes extraParams2, separate from the extraParams field filled by setTrackingUrl.
         */
        public Builder setExtraParams(String admNative) {
            this.extraParams2 = admNative;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return this;
        }


        /**
         * Stores the value in landscape and sets interstitial true on every call, so
         * setLandscape(false) still turns interstitial on.
         */
        public Builder setLandscape(boolean miniProgramCard) {
            this.landscape = miniProgramCard;
            this.interstitial = true;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }


        /**
         * Stores the value in adUnitId.
         */
        public Builder setIconUrl2(String preferHtml) {
            this.adUnitId = preferHtml;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Only muted changes here. With no companion flag, an explicit false cannot be told apart
         * from the default.
         */
        public Builder setMuted2(boolean isHotApp) {
            this.muted = isHotApp;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Sets closeable2 and raises rewardFlag, even when content is false.
         */
        public Builder setCloseable2(boolean content) {
            this.closeable2 = content;
            this.rewardFlag = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return this;
        }


        /**
         * Writes description.
         */
        public Builder setDescription2(String sdkOriginId) {
            this.description = sdkOriginId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }


        /**
         * Fills clickable, not clickable2, and raises splashEnabled whatever value is passed.
         */
        public Builder setClickable2(boolean clickable) {
            this.clickable = clickable;
            this.splashEnabled = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }


        /**
         * For example, setMaxCount2(5) gives maxCount2 5 and countLimitEnabled true. Negative
         * counts pass through unchanged.
         */
        public Builder setMaxCount2(int maxCount) {
            this.maxCount2 = maxCount;
            this.countLimitEnabled = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        /**
         * Writes bannerUrl.
         */
        public Builder setBannerUrl(String adTag) {
            this.bannerUrl = adTag;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Stores the value in hint and flips needsAuth to true on every call.
         */
        public Builder setHint2(String preLoad) {
            this.hint = preLoad;
            this.needsAuth = true;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }


        /**
         * Keeps the Option wrapper as given, and a null wrapper is stored as is.
         */
        public Builder setBoolValue(Option<Boolean> boolValue) {
            this.boolValue = boolValue;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Fills channel.
         */
        public Builder setChannel2(String adSourceType) {
            this.channel = adSourceType;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }
    }
}
