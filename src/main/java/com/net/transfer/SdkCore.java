/*
 * Process-wide entry point, guarded by an atomic flag. initialize sets the flag at once, so
 * getInstance works immediately. It then loads session config from the database on the serial
 * executor and starts the session. A failed config load clears the flag so initialize can be
 * retried. getSession returns the shared client only after permission has been resolved and
 * granted.
 */
package com.net.transfer;

import android.content.Context;

import com.zx.module.annotation.Java2C;

import java.util.concurrent.atomic.AtomicBoolean;

import com.calvevan.app.StringDecoder;

public class SdkCore {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class InstanceHolder {
        public static final SdkCore instance = new SdkCore();
    }

    public static final SdkCore getInstance() {
        if (initialized.get()) {
            return InstanceHolder.instance;
        }

        // The flag is set when initialize begins, not when loading finishes, so getInstance can
        // succeed before the config has loaded.
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @Java2C.Method2C
    public native String a(String currentKey, String encodedData) throws Throwable;

    public static void initialize(final Context context) {
        try {
            // getAndSet lets only the first caller schedule the load; concurrent or repeated calls
            // return here.
            if (initialized.getAndSet(true)) return;
            ThreadPools.InstanceHolder.instance.serialExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        SessionConfig.loadFromDatabase(context);
                    } catch (Throwable e) {
                        CrashReporter.report(e, Strings.builder(StringDecoder.decode("")));
                        // Clearing the flag lets a later initialize call try again.
                        initialized.set(false);
                        return;
                    }
                    try {
                        // Errors from starting the session are ignored and the flag stays set, so
                        // such a failure is not retried.
                        getSession().start();
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable e) {
            // Reached if scheduling itself fails, for example if the executor rejects the task.
            // The flag is cleared so a later call can retry.
            initialized.set(false);
            DebugLog.log(StringDecoder.decode("") + e);
        }
    }

    public static SaidClient getSession() {
        AppState state = AppState.InstanceHolder.instance;
        // Pending is checked first, so an unresolved state and a denied state fail with different
        // messages.
        if (state.isPending()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        if (!state.isGranted()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return SaidClient.InstanceHolder.instance;
    }
}
