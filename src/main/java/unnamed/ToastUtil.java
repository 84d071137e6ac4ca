/*
 * Shows messages through one shared Toast. Each call submits a task to TaskExecutor2, passing
 * canLongToast along. On first use the task creates the Toast under a lock on ToastUtil.class,
 * checking again inside the lock so a task that waited does not create a second one. It then
 * replaces the text and shows the Toast, so a new message takes over the visible toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static Toast toast;

    public static void showToast(final Context context, final String message) {
        postToast(context, message, false);
    }

    public static void postToast(final Context context, final String message, boolean canLongToast) {
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtil.class) {
                        if (getToast() == null) {
                            // The toast is built from the application context and always with
                            // LENGTH_LONG, whatever canLongToast is.
                            setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                        }
                    }
                }
                getToast().setText(message);
                getToast().show();
            }
        }, canLongToast);
    }

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast toast) {
        ToastUtil.toast = toast;
        return toast;
    }
}
