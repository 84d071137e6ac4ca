package com.net.transfer;

import android.app.Activity;
import android.view.View;

/**
 * Asks the user (not asked yet) to authorize the SDK with the {@link ActionSheetDialog}: agreeing
 * stores the authorization ({@link AuthorizeTask}), refusing stores the refusal ({@link ResetTask}),
 * closing leaves the question open; the answer goes to the notifier.
 */
public class PermissionRequest implements Runnable {
    public final AppState state;
    public final Activity activity;
    public final PermissionNotifier notifier;

    public PermissionRequest(AppState state, Activity activity, PermissionNotifier notifier) {
        this.state = state;
        this.activity = activity;
        this.notifier = notifier;
    }

    @Override
    public void run() {
        final ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ThreadPools.InstanceHolder.instance.serialExecutor.execute(new AuthorizeTask(null, notifier));
            }
        };
        dialog.cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ThreadPools.InstanceHolder.instance.serialExecutor.execute(new ResetTask(null));
                notifier.onUnauthorized();
            }
        };
        dialog.closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                notifier.onUnauthorized();
            }
        };
        dialog.show();
    }
}
