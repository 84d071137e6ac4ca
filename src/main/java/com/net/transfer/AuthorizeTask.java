/*
 * Runnable that sets the shared holder's timeout to 1, logs, initializes the SDK session with the
 * app context, and then notifies the stored callback. A failure in session setup is only logged as
 * a warning, so onAuthorized still runs. Any other Throwable goes to the crash reporter, and the
 * callback is skipped.
 */
package com.net.transfer;

import com.zx.sdk.api.PermissionCallback;

import com.calvevan.app.StringDecoder;

public class AuthorizeTask implements Runnable {

    public final PermissionCallback callback;

    public AuthorizeTask(SdkCore core, PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ClientHolder.Holder.INSTANCE.state.setTimeout(1);
            DebugLog.log(StringDecoder.getString(""));
            try {
                SdkCore.getSession().initialize(SessionConfig.appContext);
            } catch (Exception e) {
                DebugLog.warn(e.getMessage());
            }
            callback.onAuthorized();
        } catch (Throwable e) {
            CrashReporter.report(e, Strings.of(StringDecoder.getString("")));
        }
    }
}
