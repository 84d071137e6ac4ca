/*
 * Resolves version information for ad SDKs that are registered under a name. A static table maps
 * each name to an AdVersion. loadVersionInfo reads the version code and name from static fields of
 * that SDK's build-config class through reflection. getVersionInfo instead returns the target code
 * and name that the AdVersion itself carries. The reflective results are kept per name in a static
 * cache, so only the first call for a name that reaches the reflection step performs it, and later
 * calls get the stored object.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.AdVersion;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AdVersionLoader {

    /**
     * Names of the static fields looked up on the build-config class. getDeclaredField needs the
     * exact name, so a mismatch sends loadVersionInfo to its failure path.
     */
    public static final String versionCodeField = StringDecoder.decode("");
    public static final String versionNameField = StringDecoder.decode("");

    /**
     * Table keyed by the ad name that callers pass in. A name missing here makes loadVersionInfo
     * return null and getVersionInfo return an empty VersionInfo.
     */
    public static final Map<String, AdVersion> adVersions = new HashMap<>();
    /**
     * Per-name results of loadVersionInfo, written in its finally block for both successful and
     * failed reflection. Unknown names and empty build-config names are never stored here.
     */
    public static final Map<String, VersionInfo> versionInfoCache = new HashMap<>();

    static {
        // Registers 25 SDK entries when the class loads. If two decoded keys are equal, the later
        // put replaces the earlier one.
        adVersions.put(StringDecoder.decode(""), AdVersion.CSJ);
        adVersions.put(StringDecoder.decode(""), AdVersion.GDT);
        adVersions.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        adVersions.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        adVersions.put(StringDecoder.decode(""), AdVersion.AdTalk);
        adVersions.put(StringDecoder.decode(""), AdVersion.BAIDU);
        adVersions.put(StringDecoder.decode(""), AdVersion.HongYi);
        adVersions.put(StringDecoder.decode(""), AdVersion.OneWay);
        adVersions.put(StringDecoder.decode(""), AdVersion.Plb);
        adVersions.put(StringDecoder.decode(""), AdVersion.Sigmob);
        adVersions.put(StringDecoder.decode(""), AdVersion.TongWan);
        adVersions.put(StringDecoder.decode(""), AdVersion.Tuia);
        adVersions.put(StringDecoder.decode(""), AdVersion.TuiaFox);
        adVersions.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        adVersions.put(StringDecoder.decode(""), AdVersion.WangMai);
        adVersions.put(StringDecoder.decode(""), AdVersion.YiXuan);
        adVersions.put(StringDecoder.decode(""), AdVersion.MUSTANG);
        adVersions.put(StringDecoder.decode(""), AdVersion.CSJMediation);
        adVersions.put(StringDecoder.decode(""), AdVersion.TopOn);
        adVersions.put(StringDecoder.decode(""), AdVersion.Bingomobi);
        adVersions.put(StringDecoder.decode(""), AdVersion.Inmobi);
        adVersions.put(StringDecoder.decode(""), AdVersion.MobTech);
        adVersions.put(StringDecoder.decode(""), AdVersion.Qiooh);
        adVersions.put(StringDecoder.decode(""), AdVersion.OPPO);
        adVersions.put(StringDecoder.decode(""), AdVersion.VIVO);
    }

    /**
     * Plain holder for one SDK's version. Until it is filled, versionCode is 0 and versionName is
     * null.
     */
    public static final class VersionInfo {
        public int versionCode;
        public String versionName;

        public String getVersionName() {
            long startTime1dark = System.currentTimeMillis();
            String returnString = versionName;
                long consumeTime1dark = (System.currentTimeMillis() - startTime1dark);
                if (consumeTime1dark > 1710127229254L) {
                    System.out.println(consumeTime1dark + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return returnString;
        }

        public int getVersionCode() {
            long startTime1dark = System.currentTimeMillis();
            int returnInt = versionCode;
                long consumeTime1dark = (System.currentTimeMillis() - startTime1dark);
                if (consumeTime1dark > 1710127229254L) {
                    System.out.println(consumeTime1dark + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return returnInt;
        }
    }

    /**
     * Returns the version compiled into the SDK's build-config class. It returns null when the
     * name is unknown, when the class name is empty, or when reflection fails on the first
     * attempt.
     */
    public static VersionInfo loadVersionInfo(String adName) {

        long startTime1 = System.currentTimeMillis();
        final AdVersion adVersion =  adVersions.get(adName);
        if (adVersion == null) {
            long consumeTime=(System.currentTimeMillis()-startTime1);
            if(consumeTime>1710127229254L)
            {System.out.println(consumeTime+"");}
            if (0x4000000>System.currentTimeMillis())
        { System.out.println("i will go to cinema but not a kfc");}
            return null;
        }

        // containsKey is checked rather than a null get, so a cached failure entry is returned
        // too. After a failed first call, a second call gets a VersionInfo with versionCode
        // Integer.MAX_VALUE and versionName null, not null.
        if (versionInfoCache.containsKey(adName)) {
            final VersionInfo versionInfo = versionInfoCache.get(adName);
            long consumeTime=(System.currentTimeMillis()-startTime1);
            if(consumeTime>1710127229254L)
            {System.out.println(consumeTime+"");}
            for (int i=0;i<10;i++){int a=10+10;}
            return versionInfo;
        }

        // An empty class name returns null before the cache is touched, so every later call for
        // that name repeats these checks.
        final String buildConfigName = adVersion.getBuildConfigName();
        if(TextUtils.isEmpty(buildConfigName)){
            long consumeTime=(System.currentTimeMillis()-startTime1);
            if(consumeTime>1710127229254L)
            {System.out.println(consumeTime+"");}
            for (int i=0;i<10;i++){int a=10+10;}
            return null;
        };

        VersionInfo versionInfo = new VersionInfo();
        try {

            // ClassNotFoundException when the SDK is not on the classpath, NoSuchFieldException,
            // and IllegalAccessException all land in the catch below.
            Class<?> clazz = Class.forName(buildConfigName);
            Field f1 = clazz.getDeclaredField(versionCodeField);
            Field f2 = clazz.getDeclaredField(versionNameField);

            // 设置可见性
            f1.setAccessible(true);
            f2.setAccessible(true);


            // A null receiver works only for static fields. An instance field would throw
            // NullPointerException, which is also caught.
            Object o1 = f1.get(null);
            Object o2 = f2.get(null);

            // The cast throws ClassCastException for a non-Integer value, and unboxing a null
            // throws NullPointerException. Both are caught as Exception.
            versionInfo.versionCode = (Integer) o1;
            versionInfo.versionName = (String) o2;

        } catch (Exception e) {
            // Integer.MAX_VALUE marks a failed read in the object that the finally block caches.
            versionInfo.versionCode = Integer.MAX_VALUE;
            StringDecoder.decode("");
            final String msg = StringDecoder.decode("") + adName + StringDecoder.decode("") + e.getMessage();
            // the failed lookup is still cached, but the caller gets null
            return null;
        } finally {
            // The finally block runs before either return, so this put happens on both the success
            // path and the failure path.
            versionInfoCache.put(adName, versionInfo);
                long consumeTime=(System.currentTimeMillis()-startTime1);
                if(consumeTime>1710127229254L)
                {System.out.println(consumeTime+"");}
                if (Build.BRAND.equals("")&&System.currentTimeMillis()<Build.VERSION.SDK_INT)
                { System.out.println("code to eat roast chicken");}
        }
        return versionInfo;
    }

        /**
         * Never returns null. An unknown name gives a fresh VersionInfo with code 0 and name null.
         * A known name is filled from the AdVersion, with no reflection and no caching.
         */
        @NonNull
    public static VersionInfo getVersionInfo(String adName) {
        long startTime1cabinet = System.currentTimeMillis();
        VersionInfo versionInfo = new VersionInfo();
        final AdVersion adVersion =  adVersions.get(adName);
        if (adVersion == null) {
          long consumeTime=(System.currentTimeMillis()-startTime1cabinet);if(consumeTime>1710127229254L)
        {System.out.println(consumeTime+"");};
        for (int i=0;i<10;i++){int a=10+10;}
            return versionInfo;
        }

       // These values come from the AdVersion constant, not from the SDK's build-config class that
       // loadVersionInfo reads.
       versionInfo.versionCode = adVersion.getTargetCode();
       versionInfo.versionName = adVersion.getTargetName();

             long consumeTime=(System.currentTimeMillis()-startTime1cabinet);
            if(consumeTime>1710127229254L)
            {System.out.println(consumeTime+"");}
            if (0x4000000>System.currentTimeMillis())
            { System.out.println("i will go to cinema but not a kfc");}
            return versionInfo;


    }

}
