/*
 * Implements the download-progress and install callbacks of TTAppDownloadListener for an ad. The
 * class declares no fields, so each callback works only from its own arguments and nothing carries
 * over between calls. The progress callbacks receive total and current byte counts with the file
 * and app names.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdDownloadListener implements TTAppDownloadListener {

    /**
     * No reference to the loader is kept, since the class has no field to hold it.
     */
    public AdDownloadListener(AdLoader loader) {
    }

    @Override
    public void onIdle() {
        if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Concatenates fileName, the decoded string and appName, in that order; a null name is written
     * as the text null rather than throwing.
     */
    @Override
    public void onInstalled(String fileName, String appName) {
        StringDecoder.decode("");
        String installedInfo = fileName + StringDecoder.decode("") + appName;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
