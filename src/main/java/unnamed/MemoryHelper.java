/*
 * Reports the current process's memory use and, through reflection, clears references the input
 * method service keeps to an Activity's window. The constructor looks up a system service, the
 * process id array and a reflected query method once. queryMemoryInfo invokes that method, and
 * describeMemory joins its result with Runtime and native heap figures into one string. If a
 * constructor step throws, the fields not yet set stay null and both query methods return null.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 内存情况检测
 */
public class MemoryHelper {
    /** 通过反射调用的内存查询方法。 */
    public Method memoryInfoMethod = null;

    public ActivityManager activityManager = null;

    /** 用来向ActivityManager查询内存使用情况的进程ID的数组。 */
    public int[] pids = null;

    /**
     * Exceptions are swallowed, so fields set before the failing step keep their values.
     */
    public MemoryHelper(Context context) {
        try {
            activityManager = (ActivityManager) context
                    .getSystemService(StringDecoder.decode(""));

            pids = new int[] { android.os.Process.myPid() };

            memoryInfoMethod = Class.forName(
                    StringDecoder.decode("")).getDeclaredMethod(
                    StringDecoder.decode(""), new Class[] { int[].class });

        } catch (Exception e) {
        }
    }

    /**
     * 多次尝试通过反射解除InputMethodManager对该Activity窗口的引用，避免内存泄漏。
     *
     * @param destContext 目标Activity
     */
    public static void clearInputMethodLeak(Activity destContext) {
        if (destContext == null) {
            return;
        }

        // The counter starts at 0 and is pre-incremented, so the body runs with 1, 2, 3 and 4: at
        // most four attempts, ending early once the field is cleared.
        for (int duration = 0; ++duration != 0x05;) {
            try {
                InputMethodManager imm = (InputMethodManager) destContext.
                                                getSystemService(StringDecoder.decode(""));
                if (imm != null) {
                    Method method = InputMethodManager.class
                            .getMethod(StringDecoder.decode(""), IBinder.class);
                    if (method != null) {
                        method.invoke(imm, destContext
                                    .getWindow().getDecorView().getWindowToken());
                    }

                    Field field = InputMethodManager.class
                            .getDeclaredField(StringDecoder.decode(""));
                    if (field != null) {
                        // The field is not public, so access must be enabled before it is set to
                        // null; returning here stops the retries after the first attempt that gets
                        // this far.
                        field.setAccessible(true);
                        field.set(imm, null);
                        return;
                    }
                }
            } catch (Exception ex) {

                // A failed attempt is logged and the loop tries again.
                ex.printStackTrace();
            }
        }
    }

    /**
     * 返回当前程序的内存使用情况.
     *
     * @return 当前程序的内存使用情况.
     */
    public String describeMemory() {

        String result = null;

        Debug.MemoryInfo debugMemoryInfo = queryMemoryInfo();
        if (debugMemoryInfo != null) {
            result = StringDecoder.decode("") + debugMemoryInfo.dalvikPss
                    + StringDecoder.decode("") + debugMemoryInfo.dalvikSharedDirty
                    + StringDecoder.decode("") + debugMemoryInfo.dalvikPrivateDirty
                    + StringDecoder.decode("") + debugMemoryInfo.nativePss
                    + StringDecoder.decode("") + debugMemoryInfo.nativeSharedDirty
                    + StringDecoder.decode("") + debugMemoryInfo.nativePrivateDirty
                    + StringDecoder.decode("") + debugMemoryInfo.otherPss
                    + StringDecoder.decode("") + debugMemoryInfo.otherSharedDirty
                    + StringDecoder.decode("") + debugMemoryInfo.otherPrivateDirty
                    + StringDecoder.decode("");

            // totalMemory and freeMemory are in bytes; dividing twice by 1024f gives mebibytes as
            // a float, while freeMemory below is divided once and so is in kibibytes.
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();

            result += StringDecoder.decode("") + totalMemory / 1024f / 1024f + StringDecoder.decode("");
            result += StringDecoder.decode("") + (totalMemory - freeMemory) / 1024f
                    / 1024f + StringDecoder.decode("");
            result += StringDecoder.decode("") + freeMemory / 1024f + StringDecoder.decode("");

            // Shifting right by 10 divides the byte counts by 1024, e.g. 2097152 bytes becomes
            // 2048 KiB.
            long mem = Debug.getNativeHeapSize() >> 10;
            long memA = Debug.getNativeHeapAllocatedSize() >> 10;
            long memF = Debug.getNativeHeapFreeSize() >> 10;

            result += StringDecoder.decode("") + mem
                    + StringDecoder.decode("") + memA
                    + StringDecoder.decode("") + memF + StringDecoder.decode("");
        }

        return result;
    }

    /**
     * 通过反射获取当前程序的内存使用情况.
     *
     * @return 当前程序的内存使用情况{@link Debug.MemoryInfo}，失败时返回null.
     */
    public final Debug.MemoryInfo queryMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // The method returns one MemoryInfo per entry of pids; with only this process's
                // pid in the array, element 0 holds its data. Any reflection failure falls through
                // to null.
                return ((Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager,
                        new Object[] { pids }))[0];
            } catch (Exception e) {
            }
        }
        return null;
    }

}
