/*
 * Resolves the app's channel string and caches it in the static field channel. getChannel returns
 * the cached value first; otherwise, when CrashSwitch.isEnabled() is true, it returns a non-empty
 * ChannelStore value. Next it tries AppInfoUtils.getApkPathDefault. Failing that, it uses the
 * suffix of an entry name found inside the installed APK, and finally defaultChannel.
 * scanApkEntries fills channelEntryName, which getChannel needs to be non-null before splitting
 * it.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道id的工具类
 */
public class ApkChannelReader {

    /**
     * Fallback used when neither the path lookup nor the APK entry yields a channel.
     */
    public static String defaultChannel = StringDecoder.decode("");

    public static String channel;

    public static final String ENTRY_PREFIX = StringDecoder.decode("");

    public static final String ENTRY_MARKER = StringDecoder.decode("");

    /**
     * Null means the APK has not been scanned yet; after a scan it is either a matching entry name
     * or empty.
     */
    public static String channelEntryName;

    public static int channelIndex = -1;

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        // A non-empty cached value skips every lookup below.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        if (CrashSwitch.isEnabled()) {
            String storedChannel = ChannelStore.get();
            if (!TextUtils.isEmpty(storedChannel)) {
                // 日志内容只拼接，不输出
                StringDecoder.decode("");
                String storedMessage = StringDecoder.decode("") + channel;
                // The stored value is returned without being written to channel, so this branch is
                // checked again on later calls.
                return storedChannel;
            }
        }
        channel = AppInfoUtils.getApkPathDefault(context);
        StringDecoder.decode("");
        String apkMessage = StringDecoder.decode("") + channel;
        if (TextUtils.isEmpty(channel)) {
            if (channelEntryName == null) {
                scanApkEntries(context);
            }

            // The split limit of 2 keeps any further separators inside the channel part; a name
            // without the separator gives one element, leaving channel empty so the default
            // applies.
            String[] pair = channelEntryName.split(StringDecoder.decode(""), 2);
            if (pair.length >= 2) {
                channel = pair[1];
            }

            if (TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }
            StringDecoder.decode("");
            String entryMessage = StringDecoder.decode("") + channel;
        }
        return channel;
    }

    /**
     * 通过 ZipFile 来读取 apk中的渠道号
     */
    public static synchronized void scanApkEntries(Context context) {
        // Opens the installed APK as a zip and records the name of an entry that starts with the
        // prefix; synchronized so concurrent callers do not scan at once.
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode("");
        ZipFile zip = null;
        try {
            zip = new ZipFile(sourceDir);
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                String entry = ((ZipEntry) entries.nextElement()).getName();

                if (entry.startsWith(prefix)) {
                    // The loop keeps overwriting, so the last matching entry in zip order wins.
                    channelEntryName = entry;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Guarantees a non-null name even when opening the zip fails, so the split in
            // getChannel cannot hit null.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }
}
