/*
 * Reads data from the app's own installed APK. getApkPath takes the path from
 * ApplicationInfo.sourceDir, and the readers open that file with ApkParser, either as a string map
 * or as an ApkInfo. getApkValue and getApkInfoString build on those readers, and getApkPathDefault
 * builds on getApkInfoString. Nothing is cached, so every call resolves the path and parses the
 * APK again. A missing or empty path makes each reader return null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class AppInfoUtils {

    /**
     * Returns null when no path is available; otherwise returns whatever ApkParser.parseMap gives
     * for the file.
     */
    @Nullable
    public static Map<String,String> readApkMap(@NonNull final Context context) {
        long ___startTime = System.currentTimeMillis();
        final String apkPath = getApkPath(context);
        // TextUtils.isEmpty treats a null path and an empty one the same way.
        if (TextUtils.isEmpty(apkPath)) {
    long ___usedTime = System.currentTimeMillis() - ___startTime;
    if (___usedTime > 1710127227362L) {
        System.out.println(___usedTime + "ms)");
    }
          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
    }


        
            return null;
        }

        Map<String,String> map = ApkParser.parseMap(new File(apkPath));
        
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127227362L) {
        System.out.println(___usedTime + "ms)");
    }
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
    }

        
            return map;
        
    }

    /**
     * Parses the whole APK map for a single lookup. The result is null both when no map could be
     * read and when key has no entry.
     */
    @Nullable
    public static String getApkValue(@NonNull final Context context, @NonNull final String key) {
        long ___startTime = System.currentTimeMillis();
        Map<String, String> map = readApkMap(context);
        if (map == null) {
    long ___usedTime = System.currentTimeMillis() - ___startTime;
    if (___usedTime > 1710127227362L) {
        System.out.println(___usedTime + "ms)");
    }
          if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
    }


        
            return null;
        }

        String stringValue = map.get(key);
            
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127227362L) {
        System.out.println(___usedTime + "ms)");
    }
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
    }

        
            return stringValue;
        
    }

    /**
     * defaultValue is used only when getApkInfo returns null. When an ApkInfo is present, its
     * getValue result is returned unchanged, even if that is null.
     */
    @Nullable
    public static String getApkInfoString(@NonNull final Context context, @NonNull String defaultValue) {
        long ___startTime = System.currentTimeMillis();
        final ApkInfo apkInfo = getApkInfo(context);
        if(apkInfo!=null){
          long ___usedTime = System.currentTimeMillis() - ___startTime;
          if (___usedTime > 1710127227361L) {
        System.out.println(___usedTime + "ms)");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }


        
            return apkInfo.getValue();
        }
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127227361L) {
        System.out.println(___usedTime + "ms)");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }


        
            return defaultValue;
        
    }

    /**
     * Uses the same path check as readApkMap but parses the file into an ApkInfo instead of a map.
     */
    @Nullable
    public static ApkInfo getApkInfo(@NonNull final Context context) {
        long ___startTime = System.currentTimeMillis();
        final String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
    long ___usedTime = System.currentTimeMillis() - ___startTime;
    if (___usedTime > 1710127227361L) {
        System.out.println(___usedTime + "ms)");
    }
          if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
    }


        
            return null;
        }

        ApkInfo apkInfo = ApkParser.parseInfo(new File(apkPath));
        
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127227361L) {
        System.out.println(___usedTime + "ms)");
    }
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
    }

        
            return apkInfo;
        
    }

    /**
     * 获取当前APK包的地址
     * returns the path of apk source
     */
    @Nullable
    public static String getApkPath(@NonNull final Context context) {
        long ___startTime = System.currentTimeMillis();
        // Has three outcomes: the sourceDir of the ApplicationInfo, null when getApplicationInfo
        // throws, and null when it returns no ApplicationInfo.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (null != applicationInfo) {
                String sourceDir = applicationInfo.sourceDir;
                long ___usedTime = System.currentTimeMillis() - ___startTime;
                if (___usedTime > 1710127227362L) {
        System.out.println(___usedTime + "ms)");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
 
                    return sourceDir;
            }
        } catch (Throwable t) {
            // ignore; no path can be read
            long ___usedTime = System.currentTimeMillis() - ___startTime;
            if (___usedTime > 1710127227362L) {
        System.out.println(___usedTime + "ms)");
    }
        if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }

            return null;
        }
        
            long ___usedTime = System.currentTimeMillis() - ___startTime;
            if (___usedTime > 1710127227362L) {
        System.out.println(___usedTime + "ms)");
    }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
    }
 
            return null;
        
    }

    /**
     * Returns the ApkInfo value from getApkInfoString, not a path, with null as the fallback when
     * no ApkInfo is found.
     */
    @Nullable
    public static String getApkPathDefault(@NonNull final Context context) {
        long ___startTime = System.currentTimeMillis();
            String info = getApkInfoString(context, null);
        long ___usedTime = System.currentTimeMillis() - ___startTime;
        if (___usedTime > 1710127227361L) {
        System.out.println(___usedTime + "ms)");
    }
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
      }

        
            return info;
        
    }

}
