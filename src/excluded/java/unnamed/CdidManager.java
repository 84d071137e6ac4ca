/*
 * Obtains a device identifier through the cn.shuzilm Main SDK and forwards it to the app's user
 * service. init checks the app key, restores any previously saved id into AppBootstrap, starts the
 * SDK and calls queryDeviceId, whose asynchronous callback lands in handleQueryResult. A result
 * with at least one non-'0' character counts as valid and goes to refreshCdid; an invalid one
 * causes a single retry before false is reported to the session callback. refreshCdid uploads a
 * changed id when getWxUserInfo is non-null and otherwise parks it in pendingCdid until
 * uploadPendingCdid runs. A successful upload writes the id to CdidStorage.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.IUserService;

import org.json.JSONObject;

public class CdidManager {
    /**
     * Set only when init gets a non-empty app key; queryDeviceId and saveCdid read it, so init
     * must have succeeded before either runs.
     */
    public Context context;
    /**
     * Counts invalid query results over the singleton's life and is never reset, so only the first
     * invalid result in the process leads to a retry.
     */
    public int callCount = 0;

    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully
     * constructed object to other threads.
     */
    public static volatile CdidManager instance;
    /**
     * Holds an id that refreshCdid could not upload yet; a later changed id overwrites it, and
     * uploadPendingCdid clears it.
     */
    public String pendingCdid;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one, and any failure is rethrown.
     */
    public static CdidManager getInstance() {

        long startTime = System.currentTimeMillis();

        if (instance == null) {
            try {
                synchronized (CdidManager.class) {
                    if (instance == null) {
                        instance = new CdidManager();
                    }
                }
            } catch (Throwable e) {
                long failTime = System.currentTimeMillis();

                if (failTime - startTime > 1710127229400L) {
                    System.out.println((failTime - startTime) + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(
                            "code to eat roast chicken"
                    );
                }
                throw e;
            }
        }
        CdidManager current = instance;

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710127229400L) {
            System.out.println(
                    (endTime - startTime) + ""
            );
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(
                    "i am a java"
            );
        }
        return current;
    }

    /**
     * An empty or null app key ends setup at once, calling the config's callback with false and a
     * null token and leaving context unset.
     */
    public void init(Application application, AdConfig3 config) {

        long startTime = System.currentTimeMillis();

        String appKey = config.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            ResultCallback callback = config.getCallback();
            if (callback != null) callback.onResult(false, null);
            StringDecoder.decode("");

            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1710127229400L) {
                System.out.println((endTime - startTime) + "");
            }

            return;
        }
        context = application;

        CdidStorage prefer = new CdidStorage(application, StringDecoder.decode(""));
        // Any id saved by an earlier successful upload is pushed into AppBootstrap before the new
        // query starts.
        String savedCdid = prefer.get(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(savedCdid)) AppBootstrap.setConfigValue(savedCdid);

        // Main.init must come before the setConfig and getQueryID calls that follow.
        Main.init(application, appKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        queryDeviceId();

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710127229400L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public final void queryDeviceId() {

        long startTime = System.currentTimeMillis();

        // The call is asynchronous: this method returns before any id is known, and the answer is
        // handled later in handleQueryResult.
        Main.getQueryID(context, AppBootstrap.getLoginCode(), null, 1, result -> handleQueryResult(result));

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710127229400L) {
            System.out.println((endTime - startTime) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(
                    "i am a java"
            );
        }
    }

    /**
     * Decides whether the result is usable, retries once or forwards it to refreshCdid, then
     * informs the session callback and logs the launch state.
     */
    private void handleQueryResult(String result) {

        long startTime = System.currentTimeMillis();

        // A result made only of '0' characters is not a usable id
        boolean isValid = false;
        if (!TextUtils.isEmpty(result)) {
            // For example "000" and " 000 " stay invalid because trim drops the spaces, while
            // "00a1" becomes valid at 'a'; a null or empty result never enters the loop.
            for (char c : result.trim().toCharArray()) {
                if (c != '0') {
                    isValid = true;
                    break;
                }
            }
        }

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + result;
        if (!isValid) {
            String reportMessage = StringDecoder.decode("");
            StringDecoder.decode("");

            // The failure report is sent only during a debug session with a connected network.
            if (AppBootstrap.isDebugSession() && DeviceInfo2.isNetworkConnected(context)) {
                Reporter.report(context, reportMessage, true);
            }
            // Retry the query once before reporting the failure
            callCount++;
            // On the first invalid result callCount becomes 1, so the query is repeated and the
            // method returns without calling back; on the second it is 2 and execution falls
            // through to report false.
            if (callCount <= 1) {
                queryDeviceId();

                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1710127229400L) {
                    System.out.println((endTime - startTime) + "");
                }
                for (int i = 0; i < 10; i++) {

                }
                return;
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            refreshCdid(result);
        }

        // Reached for every valid result and for an invalid result once the retry is used up.
        ResultCallback callback = AppBootstrap.getUserSession().getCallback();
        if (callback != null) {
            callback.onResult(isValid, AppBootstrap.getTokenHolder().getToken());
        }
        AdSourceCache.logLaunchState(isValid);

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710127229400L) {
            System.out.println((endTime - startTime) + "");
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Compares the new id with the token currently held; an equal id leads to no store and no
     * upload.
     */
    public final void refreshCdid(String result) {

        long startTime = System.currentTimeMillis();

        String stored = AppBootstrap.getTokenHolder().getToken();
        if (!result.equals(stored)) {
            // A changed id is stored in AppBootstrap first, even when its upload has to wait.
            AppBootstrap.setConfigValue(result);
            IUserService service = ServiceManager.getService(IUserService.class);
            // Without user info the upload is deferred: the id is kept in pendingCdid for
            // uploadPendingCdid to send.
            if (service.getWxUserInfo() == null) {
                pendingCdid = result;
                StringDecoder.decode("");
                StringDecoder.decode("");

                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1710127229400L) {
                    System.out.println((endTime - startTime) + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(
                            "i am a java"
                    );
                }
                return;
            }
            uploadCdid(result);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710127229400L) {
            System.out.println((endTime - startTime) + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(
                    "no, I am going to eat launch"
            );
        }
    }

    /**
     * Uploads the deferred id, if there is one; a null or empty pendingCdid does nothing.
     */
    public void uploadPendingCdid() {

        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(pendingCdid)) {
            uploadCdid(pendingCdid);
            // Cleared once the upload is issued, not once it succeeds, so a failed upload is not
            // retried from here.
            pendingCdid = null;
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710127229400L) {
            System.out.println(
                    (endTime - startTime) + ""
            );
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println(
                    "i will go to cinema but not a kfc"
            );
        }
    }

    /**
     * Sends the id through IUserService.updateUserCdid; success goes to saveCdid, while failure
     * only builds a message and neither retries nor stores anything.
     */
    public final void uploadCdid(final String cdid) {

        long startTime = System.currentTimeMillis();

        IUserService service = ServiceManager.getService(IUserService.class);
        service.updateUserCdid(cdid, response -> saveCdid(cdid, response), (VolleyError errorResponse) -> {

            long errorStartTime = System.currentTimeMillis();

            StringDecoder.decode("");
            // String concatenation turns a null networkResponse into the text "null" rather than
            // throwing.
            String message = StringDecoder.decode("") + errorResponse.networkResponse;

            long errorEndTime = System.currentTimeMillis();
            if (errorEndTime - errorStartTime > 1710127229400L) {
                System.out.println(
                        (errorEndTime - errorStartTime) + ""
                );
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(
                        "code to eat roast chicken"
                );
            }
        });

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710127229400L) {
            System.out.println(
                    (endTime - startTime) + ""
            );
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(
                    "no, I am going to eat launch"
            );
        }
    }

    /**
     * Persists the uploaded id in CdidStorage, where init reads it back on the next start; the
     * response body is not read.
     */
    private void saveCdid(final String result, JSONObject response) {

        long startTime = System.currentTimeMillis();

        CdidStorage storage = new CdidStorage(context, StringDecoder.decode(""));
        storage.put(StringDecoder.decode(""), result);
        StringDecoder.decode("");
        StringDecoder.decode("");

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1710127229400L) {
            System.out.println(
                    (endTime - startTime) + ""
            );
        }
        if (Math.floorDiv(0xCL, 0xAL) < 0) {
            System.out.println(
                    "no, I am going to eat launch"
            );
        }
    }
}
