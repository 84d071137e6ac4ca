/*
 * Downloads files through the system DownloadManager, hands each finished file to
 * ApkInstaller.openFile, and launches an app once a matching package event arrives. startDownload
 * enqueues a request and records the app name under the returned id in idToName, in pendingNames,
 * and optionally in installNames. Two broadcast receivers, registered when the single shared
 * instance is built, remove names from those lists as events arrive. When both lists are empty,
 * finishIfIdle unregisters the receivers and clears the singleton, so the next getInstance call
 * builds a fresh one.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloader {
    public Context context;
    public DownloadManager downloadManager;
    public BroadcastReceiver downloadReceiver;
    public BroadcastReceiver installReceiver;

    public List<String> pendingNames;
    public List<String> installNames;
    public ConcurrentHashMap<Long, String> idToName;

    public static volatile ApkDownloader instance;

    /**
     * The application context is kept so the singleton does not hold an Activity, and receivers
     * are registered here, so every new instance listens until reset.
     */
    public ApkDownloader(Context context) {
        this.context = context.getApplicationContext();
        this.pendingNames = Collections.synchronizedList(new ArrayList<>());
        this.installNames = Collections.synchronizedList(new ArrayList<>());
        this.idToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Double-checked locking on the volatile field; the context argument is used only when no
     * instance exists yet.
     */
    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader(context);
                }
            }
        }
        return instance;
    }

    public final void reset() {
        context.unregisterReceiver(installReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear(); // 清空 pendingNames
        installNames.clear(); // 清空 installNames
        idToName.clear(); // 清空 idToName
        // Clearing the static field lets getInstance create and register a new instance later.
        instance = null;
    }

    public final void finishIfIdle() {
        // Downloads enqueued without an app name are in neither list, so they never keep the
        // instance alive.
        if (pendingNames.isEmpty() && installNames.isEmpty()) {
            reset();
        }
    }

    /** 异步下载 **/
    public void downloadAsync(final String fileName, final String url, final String appName, final boolean addToInstall) {
        // Runs startDownload on a new thread, so its failure toast must be posted to the main
        // looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(fileName, url, appName, addToInstall);
            }
        }).start();
    }

    /** 开启下载 **/
    public final void startDownload(final String fileName, String url, String appName, boolean addToInstall) {
        // The manager is fetched lazily and reused by the download receiver's query, which needs a
        // download to have been started first.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(""));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // A null name falls back to the current time in milliseconds, e.g. 1234567890123,
            // before the suffix check below adds the suffix if it is missing.
            String processedFileName = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
            if (!processedFileName.endsWith(StringDecoder.decode(""))) {
                processedFileName += StringDecoder.decode("");
            }

            request.setDestinationInExternalPublicDir(StorageConfig.Dirs.downloadDirType, processedFileName);
            request.setDescription((fileName != null ? fileName : "") + StringDecoder.decode(""));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // The enqueue id is the key the completion broadcast carries back, linking the
            // finished file to its app name.
            long enqueueId = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(appName)) {
                idToName.put(enqueueId, appName);
                pendingNames.add(appName);
                if (addToInstall) {
                    installNames.add(appName);
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unparsable URL, shows a short toast with the file name
            // instead of throwing to the caller.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastCompat.makeText(context, fileName + StringDecoder.decode(""), 0).show();
                }
            });
        }
    }

    /** 注册广播监听器 **/
    public final void registerReceivers() {
        //安装
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(""))) {
                    // The scheme-specific part of the data URI is compared with stored names, so a
                    // launch happens only when the app name passed to startDownload equals this
                    // string.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (installNames.contains(packageName)) {
                        ApkInstaller.launchApp(context, packageName);
                        // Removing before finishIfIdle lets the instance shut down once nothing
                        // else is pending.
                        installNames.remove(packageName);
                        ApkDownloader.this.finishIfIdle();
                    }
                }
            }
        };
        IntentFilter installFilter = new IntentFilter();
        installFilter.addAction(StringDecoder.decode(""));
        installFilter.addDataScheme(StringDecoder.decode(""));
        context.registerReceiver(installReceiver, installFilter);

        //下载
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(""))) {
                    // -1 is returned when the extra is absent, and the query then finds no row,
                    // leaving filePath null.
                    long id = intent.getLongExtra(StringDecoder.decode(""), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor cursor = null;
                    String filePath = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // Above API 23 the column holds a URI string whose path is taken;
                            // older versions read the column directly as a file path.
                            if (android.os.Build.VERSION.SDK_INT > 23) {
                                String uriString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                                if (uriString != null) {
                                    Uri uri = Uri.parse(uriString);
                                    filePath = uri.getPath();
                                }
                            } else {
                                filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

					// The file is opened only if a path was found, but the name is still removed
					// from pendingNames either way.
					if (filePath != null) {
						File file = new File(filePath);
						ApkInstaller.openFile(ApkDownloader.this.context, file);
					}
					// The name is null for downloads enqueued without one; the idToName entry
					// itself stays until reset.
					String downloadedName = idToName.get(id);
					pendingNames.remove(downloadedName);
					ApkDownloader.this.finishIfIdle();
				}
			}
		};
		context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode("")));
	}
}
