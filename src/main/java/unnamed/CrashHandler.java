/*
 * Installs a process-wide handler for uncaught exceptions that gathers app, build, storage and
 * memory details plus the stack trace into a Properties map, writes them as key=value lines to a
 * timestamped file under an external-storage directory, and then, depending on the reporting mode,
 * either hands the crash to the previously installed handler or kills the process. A singleton
 * from getInstance must be set up with install(context) before any crash, because install records
 * the prior handler and the Context that every later step uses. sendCrashReports, called
 * separately, lists the saved files and, by mode, shows a toast and starts a CrashSendThread or
 * posts a notification that opens CrashReportDialog. crashInfo is one shared map reused across
 * crashes, and two marker flags set while saving decide whether the onCrashHandled hook runs.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Acts as the default uncaught-exception handler once installed; one shared instance holds the
 * state that both the crash path and the report path read.
 */
public class CrashHandler implements
        Thread.UncaughtExceptionHandler {
    /**
     * Lazily created by getInstance; sendCrashReports also reaches showNotification through it.
     */
    public static CrashHandler instance;
    /**
     * Set by install, or by CrashSendThread.initContext when still null; package info, toasts and
     * notifications all need it non-null.
     */
    public Context context;
    /**
     * Handler that was the default before install; restored first on a crash and, in SILENT mode,
     * given the crash to finish normal termination.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Filled in place on every crash and never cleared, so keys from an earlier crash stay unless
     * overwritten; written out whole by storeProperties.
     */
    public Properties crashInfo = new Properties();
    /**
     * Extra key/value pairs copied into the report as one text block by formatCustomInfo; empty by
     * default.
     */
    public Map<String, String> customInfo = new HashMap();
    /**
     * Decides toast, delegation, kill and notification behaviour; SILENT unless setReportMode
     * changes it.
     */
    public ReportingInteractionMode reportMode;
    /**
     * Keys used in crashInfo, stack-trace markers, and the prefix and suffix that make up crash
     * file names; FILE_PREFIX also tells sendCrashReports whether every saved file is a flagged
     * one.
     */
    public static final String TAG;
    public static final String KEY_VERSION_NAME;
    public static final String KEY_VERSION_CODE;
    public static final String EMPTY_DEFAULT;
    public static final String KEY_PACKAGE_NAME;
    public static final String KEY_FILES_DIR;
    public static final String KEY_MODEL;
    public static final String KEY_RELEASE;
    public static final String KEY_BOARD;
    public static final String KEY_BRAND;
    public static final String KEY_DEVICE;
    public static final String KEY_DISPLAY;
    public static final String KEY_FINGERPRINT;
    public static final String KEY_HOST;
    public static final String KEY_ID;
    public static final String KEY_MODEL_ALIAS;
    public static final String KEY_PRODUCT;
    public static final String KEY_TAGS;
    public static final String KEY_TIME;
    public static final String KEY_TYPE;
    public static final String KEY_USER;
    public static final String KEY_TOTAL_STORAGE;
    public static final String KEY_AVAILABLE_STORAGE;
    public static final String KEY_CUSTOM_INFO;
    public static final String KEY_STACK_TRACE;
    public static final String MARKER_FATAL;
    public static final String MARKER_SECOND;
    public static final String MARKER_OTHER;
    public static final String KEY_DEVICE_ID;
    public static final String KEY_DENSITY;
    public static final String KEY_MAX_MEMORY;
    public static final String KEY_EXTRA;
    public static final String KEY_CRASH_FLAG;
    public static final String FILE_PREFIX;
    public static final String FILE_SUFFIX;
    public static final String EXTRA_CRASH_INFO;
    /**
     * Holds resource ids for the toast text and the notification icon, ticker, title and text,
     * each read by key with getInt.
     */
    public Bundle extras;
    /**
     * Cached crash directory; null until getCrashDirectory first builds it.
     */
    public String crashDirPath;
    /**
     * Set by saveCrashInfoToFile when the stack trace holds both MARKER_FATAL and MARKER_SECOND;
     * reset before each save.
     */
    public boolean hasFatalMarker;
    /**
     * Set instead when only MARKER_OTHER is found; either flag keeps onCrashHandled from running.
     */
    public boolean hasOtherMarker;
    /**
     * Static, so shared by every instance; only stored here, by setReportUri.
     */
    public static Uri reportUri;

    static {
        // Every key, marker and file-name part is resolved once, at class load, through
        // StringDecoder.
        TAG = StringDecoder.decode("");
        KEY_VERSION_NAME = StringDecoder.decode("");
        KEY_VERSION_CODE = StringDecoder.decode("");
        EMPTY_DEFAULT = StringDecoder.decode("");
        KEY_PACKAGE_NAME = StringDecoder.decode("");
        KEY_FILES_DIR = StringDecoder.decode("");
        KEY_MODEL = StringDecoder.decode("");
        KEY_RELEASE = StringDecoder.decode("");
        KEY_BOARD = StringDecoder.decode("");
        KEY_BRAND = StringDecoder.decode("");
        KEY_DEVICE = StringDecoder.decode("");
        KEY_DISPLAY = StringDecoder.decode("");
        KEY_FINGERPRINT = StringDecoder.decode("");
        KEY_HOST = StringDecoder.decode("");
        KEY_ID = StringDecoder.decode("");
        KEY_MODEL_ALIAS = StringDecoder.decode("");
        KEY_PRODUCT = StringDecoder.decode("");
        KEY_TAGS = StringDecoder.decode("");
        KEY_TIME = StringDecoder.decode("");
        KEY_TYPE = StringDecoder.decode("");
        KEY_USER = StringDecoder.decode("");
        KEY_TOTAL_STORAGE = StringDecoder.decode("");
        KEY_AVAILABLE_STORAGE = StringDecoder.decode("");
        KEY_CUSTOM_INFO = StringDecoder.decode("");
        KEY_STACK_TRACE = StringDecoder.decode("");
        MARKER_FATAL = StringDecoder.decode("");
        MARKER_SECOND = StringDecoder.decode("");
        MARKER_OTHER = StringDecoder.decode("");
        KEY_DEVICE_ID = StringDecoder.decode("");
        KEY_DENSITY = StringDecoder.decode("");
        KEY_MAX_MEMORY = StringDecoder.decode("");
        KEY_EXTRA = StringDecoder.decode("");
        KEY_CRASH_FLAG = StringDecoder.decode("");
        FILE_PREFIX = StringDecoder.decode("");
        FILE_SUFFIX = StringDecoder.decode("");
        EXTRA_CRASH_INFO = StringDecoder.decode("");
    }

    /**
     * Starts in SILENT mode with empty extras and no cached directory; install must still be
     * called before the handler takes effect.
     */
    public CrashHandler() {
        this.reportMode = ReportingInteractionMode.SILENT;
        this.extras = new Bundle();
        this.crashDirPath = null;
        this.hasFatalMarker = false;
        this.hasOtherMarker = false;
    }

    public synchronized void setReportUri(final Uri uri) {
        CrashHandler.reportUri = uri;
    }

    public void setReportMode(final ReportingInteractionMode reportingInteractionMode) {
        this.reportMode = reportingInteractionMode;
    }

    /**
     * Replaces the whole Bundle, so any resource id the caller leaves out reads back as 0 from
     * getInt.
     */
    public void setExtras(final Bundle extras) {
        this.extras = extras;
    }

    /**
     * Synchronized so two threads calling at once cannot create two handlers.
     */
    public static synchronized CrashHandler getInstance() {
        if (null == CrashHandler.instance) {
            CrashHandler.instance = new CrashHandler();
        }
        return CrashHandler.instance;
    }

    /**
     * Must run before sendCrashReports or any crash path, since they all use the context stored
     * here.
     */
    public void install(final Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * Returns bare names, not paths, of files in the crash directory that end with the filter's
     * suffix, or null without a context; File.list gives no order guarantee and returns null if
     * the directory cannot be read.
     */
    public String[] listCrashFiles() {
        if (this.context == null) {
            return null;
        }
        final File fileStreamPath = new File(this.getCrashDirectory());
        if (fileStreamPath == null) {
            return null;
        }
        return fileStreamPath.list(new FilenameFilter() {
            public boolean accept(final File file, final String s) {
                return s != null && s.endsWith(StringDecoder.decode(""));
            }
        });
    }

    /**
     * Runs on the crashing thread. After the report is saved, SILENT mode passes the crash on to
     * the earlier handler, while every other mode logs the app label and message and ends the
     * process itself.
     */
    public void uncaughtException(final Thread thread, final Throwable t) {
        // Put the previous handler back first so a failure while reporting does not loop here
        try {
            this.restoreDefaultHandler();
            this.handleException(t);
        }
        catch (Exception ex) {}
        // The 4000 ms pause gives the toast thread started by handleExceptionInMode time to show
        // before the process goes away.
        if (this.reportMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            }
            catch (InterruptedException ex2) {
                LogUtil.log(CrashHandler.TAG, StringDecoder.decode(""), ex2);
            }
        }
        if (this.reportMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(thread, t);
        }
        else {
            StringDecoder.decode("");
            try {
                final PackageManager packageManager = this.context.getPackageManager();
                LogUtil.log(CrashHandler.TAG, packageManager.getApplicationInfo(this.context.getPackageName(), 0).loadLabel(packageManager) + StringDecoder.decode("") + t.getMessage(), t);
            }
            catch (PackageManager.NameNotFoundException ex3) {
                LogUtil.log(CrashHandler.TAG, StringDecoder.decode(""), ex3);
            }
            finally {
                // Being in finally, this runs whether or not the label lookup succeeded;
                // System.exit(10) follows killProcess and would end the VM with status 10 if the
                // kill had not already done so.
                LogUtil.logWithSource(CrashHandler.TAG, StringDecoder.decode("") + Process.myPid(), this);
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        }
    }

    /**
     * Does nothing when no earlier handler was recorded, leaving this one installed.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }

    /**
     * Uses the current reportMode; handleExceptionInMode accepts an explicit one.
     */
    public void handleException(final Throwable t) {
        this.handleExceptionInMode(t, this.reportMode);
    }

    /**
     * Builds and saves a crash report without ending the process, so it can also record a caught
     * exception; a null mode falls back to reportMode and a null exception is replaced by a new
     * Exception.
     */
    public void handleExceptionInMode(final Throwable exception, ReportingInteractionMode toast) {
        if (toast == null) {
            toast = this.reportMode;
        }
        Throwable t;
        if (exception == null) {
            t = new Exception(StringDecoder.decode(""));
        }
        else {
            t = exception;
        }
        // Toast needs a thread with a Looper, so a new thread prepares one and loops forever to
        // keep the toast alive; the text comes from an extras resource id.
        if (toast == ReportingInteractionMode.TOAST) {
            new Thread() {
                public void run() {
                    Looper.prepare();
                    Toast.makeText(CrashHandler.this.context, CrashHandler.this.extras.getInt(StringDecoder.decode("")), 1).show();
                    Looper.loop();
                }
            }.start();
        }
        // Device info is collected fresh into the shared map before the trace so all keys land in
        // the same file.
        this.collectDeviceInfo(this.context);
        this.crashInfo.put(CrashHandler.KEY_CUSTOM_INFO, this.formatCustomInfo());
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);
        // Writer.append writes the text null when the message is null. After the top trace, each
        // cause in the chain prints its own trace in turn; an exception with one cause adds one
        // more block.
        printWriter.append(t.getMessage());
        t.printStackTrace(printWriter);
        LogUtil.logThrowable(t);
        for (Throwable cause = t.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        this.crashInfo.put(CrashHandler.KEY_STACK_TRACE, stringWriter.toString());
        printWriter.close();
        // Cleared here because saveCrashInfoToFile only ever sets them to true.
        this.hasFatalMarker = false;
        this.hasOtherMarker = false;
        // The path is null if saving failed; it is only logged.
        final String saveCrashInfoToFile = this.saveCrashInfoToFile();
        LogUtil.logWithSource(CrashHandler.TAG, saveCrashInfoToFile, this);
        // Example: a SILENT crash whose trace holds none of the markers calls the hook; a
        // NOTIFICATION crash never does.
        if (!this.hasFatalMarker && !this.hasOtherMarker && (toast == ReportingInteractionMode.SILENT || toast == ReportingInteractionMode.TOAST)) {
            this.onCrashHandled(this.context, null);
        }
    }

    /**
     * Empty here; a subclass can override it to act after a saved, unflagged crash.
     */
    public void onCrashHandled(final Context context, final String s) {
    }

    /**
     * True for an empty array, since no element fails the check.
     */
    public boolean allStartWithPrefix(final String[] array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (!array[i].startsWith(CrashHandler.FILE_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each value is stored as a String; any exception stops collection and is logged, leaving the
     * entries already put in place.
     */
    public final void collectDeviceInfo(final Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                this.crashInfo.put(CrashHandler.KEY_VERSION_NAME, (packageInfo.versionName == null) ? StringDecoder.decode("") : packageInfo.versionName);
                this.crashInfo.put(CrashHandler.KEY_VERSION_CODE, "" + packageInfo.versionCode);
            }
            else {
                this.crashInfo.put(CrashHandler.KEY_PACKAGE_NAME, StringDecoder.decode(""));
            }
            // Written after the branch, so this value replaces whatever the else branch stored
            // under the same key.
            this.crashInfo.put(CrashHandler.KEY_PACKAGE_NAME, context.getPackageName());
            this.crashInfo.put(CrashHandler.KEY_MODEL, Build.MODEL);
            this.crashInfo.put(CrashHandler.KEY_RELEASE, Build.VERSION.RELEASE);
            this.crashInfo.put(CrashHandler.KEY_BOARD, Build.BOARD);
            this.crashInfo.put(CrashHandler.KEY_BRAND, Build.BRAND);
            this.crashInfo.put(CrashHandler.KEY_DEVICE, Build.DEVICE);
            this.crashInfo.put(CrashHandler.KEY_DISPLAY, Build.DISPLAY);
            this.crashInfo.put(CrashHandler.KEY_FINGERPRINT, Build.FINGERPRINT);
            this.crashInfo.put(CrashHandler.KEY_HOST, Build.HOST);
            this.crashInfo.put(CrashHandler.KEY_ID, Build.ID);
            this.crashInfo.put(CrashHandler.KEY_MODEL_ALIAS, Build.MODEL);
            final int appVersionCode = AppUtils.getAppVersionCode();
            // Joins Build.PRODUCT, two constant separators and the app version code from AppUtils.
            this.crashInfo.put(CrashHandler.KEY_PRODUCT, new StringBuilder(String.valueOf(Build.PRODUCT)).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(appVersionCode).toString());
            this.crashInfo.put(CrashHandler.KEY_TAGS, Build.TAGS);
            this.crashInfo.put(CrashHandler.KEY_TIME, "" + Build.TIME);
            this.crashInfo.put(CrashHandler.KEY_TYPE, Build.TYPE);
            this.crashInfo.put(CrashHandler.KEY_USER, Build.USER);
            this.crashInfo.put(CrashHandler.KEY_TOTAL_STORAGE, "" + getTotalStorage());
            this.crashInfo.put(CrashHandler.KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            this.crashInfo.put(CrashHandler.KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());
            // The MemoryHelper description is stored under KEY_DEVICE_ID, with a constant default
            // when it returns null.
            final String describeMemory = new MemoryHelper(this.context).describeMemory();
            if (describeMemory != null) {
                this.crashInfo.put(CrashHandler.KEY_DEVICE_ID, describeMemory);
            }
            else {
                this.crashInfo.put(CrashHandler.KEY_DEVICE_ID, StringDecoder.decode(""));
            }
            this.crashInfo.put(CrashHandler.KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));
            // Max heap in whole MiB followed by a constant text: 268435456 bytes / 1024 / 1024
            // gives 256, and the int cast drops any remainder.
            this.crashInfo.put(CrashHandler.KEY_MAX_MEMORY, (int)(Runtime.getRuntime().maxMemory() / 1024L / 1024L) + StringDecoder.decode(""));
        }
        catch (Exception ex) {
            LogUtil.log(CrashHandler.TAG, StringDecoder.decode(""), ex);
        }
    }

    /**
     * Built once from the external storage root plus three constant segments and cached; file
     * names are appended straight onto this string, so the last segment has to end the path with a
     * separator. mkdirs is tried only on the first build.
     */
    public final String getCrashDirectory() {
        if (this.crashDirPath == null) {
            this.crashDirPath = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append(StringDecoder.decode("")).toString();
            this.crashDirPath = new StringBuilder(String.valueOf(this.crashDirPath)).append(StringDecoder.decode("")).toString();
            this.crashDirPath = new StringBuilder(String.valueOf(this.crashDirPath)).append(StringDecoder.decode("")).toString();
            final File file = new File(this.crashDirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return this.crashDirPath;
    }

    /**
     * Returns the written path, or null when any step throws.
     */
    public final String saveCrashInfoToFile() {
        try {
            LogUtil.debug(CrashHandler.TAG, StringDecoder.decode(""));
            final long currentTimeMillis = System.currentTimeMillis();
            final boolean b = this.crashInfo.getProperty(CrashHandler.KEY_CRASH_FLAG) != null;
            // Name is directory + FILE_PREFIX (only when KEY_CRASH_FLAG is present) + constant +
            // millis + FILE_SUFFIX; two crashes a millisecond apart get different names, and the
            // stream appends if a name repeats.
            final String path = this.getCrashDirectory() + (b ? CrashHandler.FILE_PREFIX : "") + StringDecoder.decode("") + currentTimeMillis + CrashHandler.FILE_SUFFIX;
            final File file = new File(path);
            final FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            LogUtil.logWithSource(CrashHandler.TAG, path, this);
            // The stack trace must already be in crashInfo; handleExceptionInMode puts it there
            // just before this call.
            final String property = this.crashInfo.getProperty(CrashHandler.KEY_STACK_TRACE);
            // Flag the crash when its stack trace contains the known markers
            if (property.contains(CrashHandler.MARKER_FATAL) && property.contains(CrashHandler.MARKER_SECOND)) {
                this.hasFatalMarker = true;
            }
            else if (property.contains(CrashHandler.MARKER_OTHER)) {
                this.hasOtherMarker = true;
            }
            // replaceAll treats the constant as a regular expression, and every match becomes a
            // newline before writing.
            this.crashInfo.setProperty(CrashHandler.KEY_STACK_TRACE, property.replaceAll(StringDecoder.decode(""), "\n"));
            this.storeProperties(fileOutputStream, this.crashInfo);
            fileOutputStream.flush();
            fileOutputStream.close();
            return path;
        }
        catch (Exception ex) {
            LogUtil.log(CrashHandler.TAG, StringDecoder.decode(""), ex);
            return null;
        }
    }

    /**
     * One key, separator, value, newline line per entry, in HashMap order, which is unspecified;
     * an empty map gives an empty string.
     */
    public final String formatCustomInfo() {
        String s = "";
        for (final Map.Entry<String, String> entry : this.customInfo.entrySet()) {
            s = new StringBuilder(String.valueOf(s)).append(entry.getKey()).append(StringDecoder.decode("")).append(entry.getValue()).append("\n").toString();
        }
        return s;
    }

    /**
     * Writes a header constant and the current date, then one key=value line per entry with no
     * escaping, unlike Properties.store; the writer is flushed but not closed, leaving the stream
     * to the caller. Every key and value must be a String or the cast throws.
     */
    public synchronized void storeProperties(final OutputStream outputStream, final Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        // Line separator comes from a system property, falling back to a newline if it is unset.
        final String line_separator = System.getProperty(StringDecoder.decode(""));
        final String str = (line_separator != null) ? line_separator : "\n";
        // One builder is reused for each entry and cleared with setLength(0) after each write.
        final StringBuilder sb = new StringBuilder(200);
        // The charset is named by a constant; an unknown name throws UnsupportedEncodingException,
        // an IOException.
        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, StringDecoder.decode(""));
        outputStreamWriter.write(StringDecoder.decode(""));
        outputStreamWriter.write(new Date().toString());
        outputStreamWriter.write(str);
        for (final Map.Entry<Object, Object> entry : properties.entrySet()) {
            sb.append((String)entry.getKey());
            sb.append('=');
            sb.append((String)entry.getValue());
            sb.append(str);
            outputStreamWriter.write(sb.toString());
            sb.setLength(0);
        }
        outputStreamWriter.flush();
    }

    /**
     * Posts one notification that opens CrashReportDialog carrying the given file name. Ticker,
     * title and text come from extras resource ids; a missing key reads as 0, which getText cannot
     * resolve.
     */
    public void showNotification(final String s) {
        final NotificationManager notificationManager = (NotificationManager)this.context.getSystemService(StringDecoder.decode(""));
        final int int1 = this.extras.containsKey(StringDecoder.decode(""))
                ? this.extras.getInt(StringDecoder.decode(""))
                : android.R.drawable.stat_notify_error;
        final CharSequence text = this.context.getText(this.extras.getInt(StringDecoder.decode("")));
        final long currentTimeMillis = System.currentTimeMillis();
        final CharSequence text2 = this.context.getText(this.extras.getInt(StringDecoder.decode("")));
        final CharSequence text3 = this.context.getText(this.extras.getInt(StringDecoder.decode("")));
        // Cancelling id 1008 before notifying with the same id keeps at most one such notification
        // shown.
        notificationManager.cancel(1008);
        final Intent intent = new Intent(this.context, CrashReportDialog.class);
        intent.putExtra(CrashHandler.EXTRA_CRASH_INFO, s);
        LogUtil.logWithSource(CrashHandler.TAG, s, this);
        final Context context = this.context;
        final Intent intent2 = intent;
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so a pending intent already held for
        // request code 0 gets the new extra; the PushAutoTrackHelper calls around it receive the
        // same arguments.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent2, 134217728);
        final PendingIntent activity = PendingIntent.getActivity(context, 0, intent2, 134217728);
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity, context, 0, intent2, 134217728);
        final Notification build = new NotificationCompat.Builder(this.context).setSmallIcon(int1).setContentTitle(text2).setContentText(text3).setContentIntent(activity).setWhen(currentTimeMillis).setTicker(text).build();
        notificationManager.notify(1008, build);
        PushAutoTrackHelper.onNotify(notificationManager, 1008, build);
    }

    /**
     * getAvailableBlocks returns an int, and the cast makes the product a long: 2,000,000 blocks *
     * 4096 bytes = 8,192,000,000, beyond the int range. Both storage figures are for the data
     * partition, not external storage.
     */
    public static long getAvailableStorage() {
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBlocks() * (long)statFs.getBlockSize();
    }

    public static long getTotalStorage() {
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockCount() * (long)statFs.getBlockSize();
    }

    /**
     * SILENT and TOAST, or NOTIFICATION when every file name starts with FILE_PREFIX, start a
     * CrashSendThread, with TOAST showing a toast first; NOTIFICATION otherwise posts one
     * notification for the last listed name, and any other mode does nothing.
     */
    public void sendCrashReports() {
        final String[] listCrashFiles = this.listCrashFiles();
        if (listCrashFiles == null || listCrashFiles.length <= 0) {
            return;
        }
        final boolean allStartWithPrefix = this.allStartWithPrefix(listCrashFiles);
        if (this.reportMode == ReportingInteractionMode.SILENT || this.reportMode == ReportingInteractionMode.TOAST || (this.reportMode == ReportingInteractionMode.NOTIFICATION && allStartWithPrefix)) {
            if (this.reportMode == ReportingInteractionMode.TOAST) {
                Toast.makeText(this.context, this.extras.getInt(StringDecoder.decode("")), 1).show();
            }
            new CrashSendThread().start();
        }
        else if (this.reportMode == ReportingInteractionMode.NOTIFICATION) {
            // The last file is simply the last entry from File.list, whose order is not defined.
            getInstance().showNotification(listCrashFiles[listCrashFiles.length - 1]);
        }
    }

    /**
     * Runs the two FileUtils2 calls on the path, then shows the crash_tip string from a new thread
     * with its own Looper, since the calling CrashSendThread has none.
     */
    public final void showCrashToast(final Context context, final String s) {
        FileUtils2.readFile(s);
        FileUtils2.getFileName(s);
        new Thread() {
            public void run() {
                Looper.prepare();
                Toast.makeText(CrashHandler.this.context, R.string.crash_tip, 1).show();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Background thread started by sendCrashReports; filePath stays null unless setFilePath is
     * called before start.
     */
    public final class CrashSendThread extends Thread
    {
        public String pendingPath;
        public String filePath;

        public CrashSendThread() {
            this.pendingPath = null;
            this.filePath = null;
        }

        /**
         * Any exception from showCrashToast is logged rather than thrown out of the thread.
         */
        public void run() {
            try {
                CrashHandler.this.showCrashToast(CrashHandler.this.context, this.filePath);
            }
            catch (Exception ex) {
                LogUtil.errorWithSource(StringDecoder.decode(""), "", this);
            }
        }

        /**
         * Fills the outer context only when install has not set one, so it never replaces an
         * existing context.
         */
        public void initContext(final Context context) {
            if (CrashHandler.this.context == null) {
                CrashHandler.this.context = context;
            }
        }

        public void setFilePath(final String filePath) {
            this.filePath = filePath;
        }
    }
}
