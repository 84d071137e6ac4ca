/*
 * Assembles diagnostic text about ad slots, requests, errors, loader steps and position configs
 * from decoded fragments and values read from the objects passed in. The only state shared between
 * calls is the static set of source types, which markSourceLoaded fills so each real source type
 * is handled once per process. buildRequestLog also queues two delayed checks on TaskExecutor, at
 * 5 seconds and at 60 seconds, that read preload and checker state after the method has returned.
 * The other methods keep no state and need no call order.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Builds debug texts about ad loading; every method returns early outside a debug session.
 */
public class AdSourceCache {

    // Source types that were already reported once
    public static HashSet<String> loadedSourceTypes;

    /**
     * Handles a slot only the first time its real source type is seen; later slots with the same
     * type return early, so the version lookup runs at most once per type.
     */
    public static void markSourceLoaded(AdSlot2 adSlot2) {
        long startTime = System.currentTimeMillis();
        // Outside a debug session this returns before the set is created, so loadedSourceTypes can
        // stay null until a debug-session call arrives.
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The set is created lazily on the first debug-session call, even when adSlot2 is null, so
        // it exists after any such call.
        if (loadedSourceTypes == null) {
            loadedSourceTypes = new HashSet<>();
        }
        if (adSlot2 != null) {
            // Example: slots A and B both report real source type X; A passes, adds X and
            // continues, while B stops here. HashSet accepts null, so a null source type is
            // tracked once in the same way.
            if (loadedSourceTypes.contains(adSlot2.getRealSourceType())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127229192L) {
                    System.out.println(elapsed + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
            // The type is recorded before the version lookup, so it still counts as seen if the
            // lookup or the text building below throws.
            loadedSourceTypes.add(adSlot2.getRealSourceType());
            // The version from AdVersionLoader wins; the slot's own getVersionName() is used only
            // when loadVersionInfo returns null.
            AdVersionLoader.VersionInfo versionInfo = AdVersionLoader.loadVersionInfo(adSlot2.getRealSourceType());
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(adSlot2.getRealSourceType())
                    .append(StringDecoder.decode(""))
                    .append(versionInfo != null ? versionInfo.getVersionName()
                    : adSlot2.getVersionName()).toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Puts the event type together with the error's code and message.
     */
    public static void reportEvent(String eventType, AdError2 adError2) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        StringDecoder.decode("");
        // When adError2 is null the error part is an empty string, so the text holds only the
        // event type and its surrounding fragments.
        new StringBuilder().append(StringDecoder.decode("")).append(eventType)
                .append(StringDecoder.decode(""))
                .append(adError2 != null
                ? StringDecoder.decode("")
                + adError2.getCode() + StringDecoder.decode("")
                + adError2.getMessage() : "").toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Works in three stages: it builds request-type, position, retry and Android ID texts from
     * adRequest2, then queues two delayed checks. A null request returns before any of these, so
     * nothing is scheduled.
     */
    public static void buildRequestLog(AdRequest2 adRequest2) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (adRequest2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Two independent choices go into this text: one fragment picked by whether
        // getRequestType() is 1, and one picked by isFallback().
        String requestType = new StringBuilder().append(StringDecoder.decode(""))
                .append(StringDecoder.decode(adRequest2.getRequestType() == 1
                ? "" : ""))
                .append(StringDecoder.decode(adRequest2.isFallback()
                ? "" : "")).toString();
        // Only a type-1 request that is not a fallback takes the first branch. Example: type 1
        // with fallback true, or type 2 with fallback false, both take the else branch, which adds
        // one more fragment to requestType.
        if (adRequest2.getRequestType() == 1
                && !adRequest2.isFallback()) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String callbackTip = requestType
                    + StringDecoder.decode("");
        }
        // The value from AppBootstrap.getDeviceName() goes into the position text and is then
        // compared below.
        String currentVersionName = AppBootstrap.getDeviceName();
        StringDecoder.decode("");
        // The trailing fragment is appended only when the device name differs from the decoded
        // comparison fragment; when they are equal an empty string is appended instead.
        new StringBuilder().append(StringDecoder.decode(""))
                .append(adRequest2.getPositionId())
                .append(StringDecoder.decode("")).append(currentVersionName)
                .append(StringDecoder.decode("").equals(currentVersionName) ? ""
                : StringDecoder.decode(""))
                .toString();
        StringDecoder.decode("");
        // Chooses one of two fragments depending on whether the request is a retry.
        new StringBuilder().append(StringDecoder.decode(""))
                .append(StringDecoder.decode(adRequest2.isRetry() ? ""
                : "")).toString();
        // The Android ID cached by AppBootstrap is compared with a fresh read from DeviceInfo2,
        // both taken from the same application context.
        String cachedId = AppBootstrap.getCachedAndroidId(AppBootstrap.getApplicationOrUtils());
        String androidId = DeviceInfo2.getAndroidId(AppBootstrap.getApplicationOrUtils());
        // When the two IDs differ, the text holds both of them; when they match, only the cached
        // one is included.
        if (!cachedId.equals(androidId)) {
            StringDecoder.decode("");
            String idTip = StringDecoder.decode("") + cachedId
                    + StringDecoder.decode("") + androidId
                    + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String singleIdTip = StringDecoder.decode("") + cachedId;
        }
        // Runs on TaskExecutor about 5000 ms after this call, so it sees the state of
        // StandardChecker.isDone(0) at that later moment and not at request time. Each call to
        // buildRequestLog queues a new instance.
        TaskExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                // The follow-up fragments are produced only when the check for 0 is not done yet.
                if (!StandardChecker.isDone(0)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1710127229192L) {
                    System.out.println(runElapsed + "");
                }
            }
        }, 5000L);
        // Queued for 60 * 1000 = 60000 ms later, after the 5-second check; each call to
        // buildRequestLog adds its own instance.
        TaskExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                // The fragments are produced only when the preload manager singleton reports it is
                // not fetching at that moment.
                if (!PreLoadManager.getInstance().isFetching()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1710127229192L) {
                    System.out.println(runElapsed + "");
                }
            }
        }, (60 * 1000L));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Wraps msg between two decoded fragments; a null msg is concatenated as the text null.
     */
    public static void logMessage(String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        StringDecoder.decode("");
        String realTip = StringDecoder.decode("") + msg
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Wraps text between two decoded fragments in the same way as logMessage.
     */
    public static void logText(String text) {
        long startTime = System.currentTimeMillis();
        boolean debugSession = AppBootstrap.isDebugSession();
        int i = 0;
        if (!debugSession) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            for (; i < 10; i++) {}
            return;
        }
        StringDecoder.decode("");
        String realTip = StringDecoder.decode("") + text
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        for (; i < 10; i++) {}
    }

    /**
     * Combines the step code and step name with an extra part chosen by the code.
     */
    public static void formatStepCode(int stepCode, String stepName) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        String showType = "";
        // Only 183002 and 183004 add an extra part; any other code keeps showType as the empty
        // string. For 183002 the part also depends on whether the current user session's request
        // type is 1.
        switch (stepCode) {
            case 183002:
                showType = new StringBuilder().append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(AppBootstrap.getUserSession()
                        .getRequestType() == 1 ? "" : ""))
                        .append(StringDecoder.decode("")).toString();
                break;
            case 183004:
                showType = StringDecoder.decode("");
                break;
        }
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + stepCode
                + StringDecoder.decode("") + stepName + showType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Builds a line from the prefix, adding the loader's statistics ID when one is available.
     */
    public static void logLoaderStats(String prefix, AdLoader nonDefaultSource) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String message = StringDecoder.decode("") + prefix
                + StringDecoder.decode("");
        // The stat ID is appended only when both the loader and its statistics bean are non-null;
        // otherwise only the prefix text is built.
        if (nonDefaultSource != null && nonDefaultSource.getStatisticsAdBean() != null) {
            String label = message + StringDecoder.decode("")
                    + nonDefaultSource.getStatisticsAdBean().getStatId();
        }
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Chooses the text by launch outcome.
     */
    public static void logLaunchState(boolean success) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // On success the text includes the token value from AppBootstrap's token holder; a failure
        // uses two fixed fragments with no token.
        if (success) {
            StringDecoder.decode("");
            String extraInfo = StringDecoder.decode("")
                    + AppBootstrap.getTokenHolder().getTokenValue();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Chooses between two pairs of fragments from the success flag and the ResultHolder singleton.
     */
    public static void logCinemaState(boolean success) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The first pair is used only when the call failed and ResultHolder is not ready. Example:
        // success false with ready true, or any success true, falls to the else branch.
        if (!success && !ResultHolder.getInstance().isReady()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Builds a message part and a result part independently, so either, both or neither may be
     * produced.
     */
    public static void logAdState(AdState result, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // TextUtils.isEmpty treats null and zero-length strings alike, so both skip the message
        // part.
        if (!TextUtils.isEmpty(msg)) {
            StringDecoder.decode("");
            String s = StringDecoder.decode("") + msg;
        }
        // For a non-null result the text joins sourceType, adId, status and timestamp in that
        // order, each separated by a fragment.
        if (result != null) {
            StringDecoder.decode("");
            String s = StringDecoder.decode("")
                    + result.sourceType
                    + StringDecoder.decode("")
                    + result.adId
                    + StringDecoder.decode("")
                    + result.status
                    + StringDecoder.decode("")
                    + result.timestamp;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Builds a line from the position ID, a name looked up from it, and the version name, worded
     * by strategy flags.
     */
    public static void logSourceDetail(int positionId, String versionName,
                                       boolean isLifoStrategy, boolean isBaseSource) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        String positionName;
        // Only positions 5, 6, 7, 10, 10029 and 10030 get a decoded name; any other ID gets an
        // empty name, so the line shows just the number.
        if (5 == positionId) {
            positionName = StringDecoder.decode("");
        } else if (6 == positionId) {
            positionName = StringDecoder.decode("");
        } else if (7 == positionId) {
            positionName = StringDecoder.decode("");
        } else if (10 == positionId) {
            positionName = StringDecoder.decode("");
        } else if (10029 == positionId) {
            positionName = StringDecoder.decode("");
        } else if (10030 == positionId) {
            positionName = StringDecoder.decode("");
        } else {
            positionName = "";
        }
        // isLifoStrategy is checked first, so when both flags are true the LIFO wording is used
        // and isBaseSource is ignored.
        if (isLifoStrategy) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + positionId + positionName
                    + StringDecoder.decode("") + versionName
                    + StringDecoder.decode("");
        } else if (isBaseSource) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + positionId + positionName
                    + StringDecoder.decode("") + versionName
                    + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + positionId + positionName
                    + StringDecoder.decode("") + versionName
                    + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Produces two fixed fragments and uses no input.
     */
    public static void logEmptyEvent() {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a line from the position ID, the position's strategy ID when a config exists, and the
     * raw JSON, then adds a tag chosen by what the JSON contains.
     */
    public static void logPositionInfo(String positionId, String jsonData) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229192L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String msg = StringDecoder.decode("") + positionId
                + StringDecoder.decode("");
        // AdConfigManager.getPositionConfig may return null; the stgId part is added only when a
        // config is found.
        PositionConfigBean positionConfigBean = AdConfigManager.getPositionConfig(positionId);
        // Example: for a position with a config, the line is msg, then a fragment and the stgId,
        // then a fragment and jsonData; without a config the stgId part is left out.
        String fullMsg = (positionConfigBean != null
                ? msg + StringDecoder.decode("") + positionConfigBean.getStgId() : msg)
                + StringDecoder.decode("") + jsonData;
        // The checks run in order and the first match picks the tag, so JSON that matches more
        // than one group gets only the earliest tag, and JSON matching none gets no tag. jsonData
        // must be non-null because contains is called on it.
        if (jsonData.contains(StringDecoder.decode(""))) {
            String taggedMsg = fullMsg
                    + StringDecoder.decode("");
        } else if (jsonData.contains(StringDecoder.decode(""))
                || jsonData.contains(StringDecoder.decode(""))
                || jsonData.contains(StringDecoder.decode(""))) {
            String taggedMsg = fullMsg
                    + StringDecoder.decode("");
        } else if (jsonData.contains(StringDecoder.decode(""))
                || jsonData.contains(StringDecoder.decode(""))) {
            String taggedMsg = fullMsg
                    + StringDecoder.decode("");
        } else if (jsonData.contains(StringDecoder.decode(""))) {
            String taggedMsg = fullMsg
                    + StringDecoder.decode("");
        }
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229192L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
