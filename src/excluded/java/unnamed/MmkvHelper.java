/*
 * Opens MMKV stores whose IDs carry a per-process prefix, so each process of the app gets its own
 * store under the same logical ID. openStore calls initProcessName first. That computes the prefix
 * once from the current process name and caches it in the static processPrefix. Every later call
 * reuses the cached value. A process whose name fails the contains check gets an empty prefix, so
 * its store opens under the bare ID.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    public static String processPrefix; // 多进程 mmkv 区分

    public static MMKV openStore(String mmkvId) {
        final long startTime = System.currentTimeMillis();
        initProcessName();
        // processPrefix is non-null here because initProcessName assigns it on each path that
        // computes it. With an empty prefix the store ID is exactly mmkvId.
        MMKV store = MMKV.mmkvWithID(processPrefix + mmkvId);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229017L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return store;
    }

    public static void initProcessName() {
        final long startTime = System.currentTimeMillis();
        // Once set, even to an empty string, the prefix is never recomputed for the life of the
        // process.
        if (processPrefix != null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229017L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        String processName = ProcessUtils.getCurrentProcessName();
        if (!processName.contains(StringDecoder.decode(""))) {
            processPrefix = "";

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229017L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // replaceAll treats its first argument as a regular expression. The prefix becomes the
        // rewritten process name followed by a fixed suffix.
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        processPrefix = processName + StringDecoder.decode("");

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229017L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
