package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * Downloads a file a web page asks for with Android's download manager, into the public
 * Downloads folder, with a notification titled as the page says (none when silent).
 */
public final class DownloadManager {

    private static volatile DownloadManager instance;

    private final Context context;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts the download; the file name is taken from the URL when none is given. Returns the
     * download's id, or -1 when it could not be started.
     */
    public long download(String url, String title, String fileName, boolean silent) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        android.app.DownloadManager manager =
                (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return -1;
        }
        try {
            String name = TextUtils.isEmpty(fileName) ? URLUtil.guessFileName(url, null, null) : fileName;
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url))
                    .setTitle(title)
                    .setNotificationVisibility(silent
                            ? android.app.DownloadManager.Request.VISIBILITY_HIDDEN
                            : android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            return manager.enqueue(request);
        } catch (Exception e) {
            return -1;
        }
    }
}
