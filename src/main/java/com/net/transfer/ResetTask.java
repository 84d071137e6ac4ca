/*
 * Runnable that sets SessionConfig.mode to 0 and then the shared holder's timeout to 0. Any
 * Throwable is sent to the crash reporter.
 */
package com.net.transfer;

import com.calvevan.app.StringDecoder;

public class ResetTask implements Runnable {

    public ResetTask(SdkCore core) {

    }

    @Override
    public void run() {
        try {
            SessionConfig.mode = 0;

            ClientHolder.Holder.INSTANCE.state.setTimeout(0);
        } catch (Throwable e) {
            CrashReporter.report(e, Strings.of(StringDecoder.getString("")));
        }
    }
}
