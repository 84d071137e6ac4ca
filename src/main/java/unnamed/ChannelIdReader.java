/*
 * Resolves the channel id and the channel name, each through its own fallback chain: a cached
 * static, a stored value when ChannelFlagChecker allows it, an AppInfoUtils lookup, the part after
 * the first separator in a matching APK entry name, and then a default. scanApkEntries fills the
 * entry-name fields that both getters split.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelIdReader {
    public static String channelId;
    public static String channelName;
    public static String apkEntryName;
    public static String rawApkChannel;
    public static final String entryPrefix = StringDecoder.decode("");
    public static final String separator = StringDecoder.decode("");
    public static final String lookupKey = StringDecoder.decode("");

    /**
     * Evaluated once when the class loads, so the first use of ChannelIdReader calls into the ad
     * service; getChannelName falls back to this value.
     */
    public static String channelCache = AdServiceHolder.getInstance().getAdService().getChannel();

    /**
     * Returns the channel id as an int; a non-numeric id from any source makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static int getChannelId(Context context) {
        int result = -1;
        if (!TextUtils.isEmpty(channelId)) {
            return Integer.parseInt(channelId);
        }
        //内存没有则读取配置缓存
        if (ChannelFlagChecker.isEnabled()) {
            String idStr = ChannelStore.getStoredId();
            if (!TextUtils.isEmpty(idStr)) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + idStr;
                // A stored id is returned without being copied into channelId, so every call with
                // the flag on reads the store again.
                return Integer.parseInt(idStr);
            }
        }
        //禁用缓存或者不缓存
        channelId = AppInfoUtils.getApkValue(context, StringDecoder.decode(""));
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + channelId;
        if (TextUtils.isEmpty(channelId)) {
            if (rawApkChannel == null) {
                scanApkEntries(context);
            }
            if (rawApkChannel != null) {
                // split the string
                String[] splitStr = rawApkChannel.split(StringDecoder.decode(""), 2);
                if (splitStr.length >= 2) {
                    channelId = splitStr[1];
                }
            }
            if (TextUtils.isEmpty(channelId)) {
                channelId = StringDecoder.decode("");
            }
            StringDecoder.decode("");
            msg = StringDecoder.decode("") + channelName;
        }
        result = Integer.parseInt(channelId);
        return result;
    }

    /**
     * 搜索apk文件中的渠道id
     */
    public static synchronized void scanApkEntries(Context context) {
        // synchronized stops concurrent callers from scanning at the same time; the APK at
        // sourceDir is opened as a zip and every entry is checked, so the last name with the
        // prefix wins.
        String sourceDir = context.getApplicationInfo().sourceDir;
        String apath = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String name = entry.getName();
                if (name.startsWith(apath)) {
                    apkEntryName = name;
                    rawApkChannel = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (apkEntryName == null) {
                // An empty name marks the scan as done for getChannelName and keeps its split from
                // hitting null; rawApkChannel stays null when nothing matched.
                apkEntryName = "";
            }
        }
    }

    public static String getChannelName(Context context) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        //内存没有则读取配置缓存
        if (ChannelFlagChecker.isEnabled()) {
            String nameStr = ChannelStore.getStoredName();
            if (!TextUtils.isEmpty(nameStr)) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + nameStr;
                return nameStr;
            }
        }
        //禁用缓存或者不缓存
        channelName = AppInfoUtils.getApkPathDefault(context);
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + channelName;
        if (TextUtils.isEmpty(channelName)) {
            if (apkEntryName == null) {
                scanApkEntries(context);
            }
            // split the string
            String[] splitStr = apkEntryName.split(StringDecoder.decode(""), 2);
            if (splitStr.length >= 2) {
                channelName = splitStr[1];
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = channelCache;
            }
            StringDecoder.decode("");
            msg = StringDecoder.decode("") + channelName;
        }

        return channelName;
    }

    public static int channelIndex = -1;

}
