/*
 * Forwards each capture event to a fixed list of child CaptureCallback objects, calling the base
 * class first and then every child that is not closed, in list order. The constructor also tracks
 * which children have finished. Each child gets a SequenceListener, and once pendingCallbacks is
 * empty after a completion, the composite aborts its own sequence with Integer.MAX_VALUE.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public class CompositeCaptureCallback extends CaptureCallback {
    @NonNull public final List<CaptureCallback> callbacks;
    @NonNull public final List<CaptureCallback> pendingCallbacks;
    public CompositeCaptureCallback(@NonNull List<CaptureCallback> callbacks) {
        // Both lists are copies, so later changes to the caller's list affect neither; callbacks
        // stays fixed for forwarding while pendingCallbacks shrinks.
        this.callbacks = new ArrayList<>(callbacks);
        this.pendingCallbacks = new ArrayList<>(callbacks);
        for (final CaptureCallback callback :
                callbacks) {
            // The listener captures this child, so a completion with Integer.MAX_VALUE removes
            // exactly this child from pendingCallbacks.
            callback.setListener(
                    new SequenceListener() {
                        @Override
                        public void onSequenceCompleted(
                                @NonNull RequestToken token, int completedSequenceId) {
                            if (completedSequenceId == Integer.MAX_VALUE) {
                                pendingCallbacks.remove(callback);
                            }
                            // The emptiness check runs after every completion, not only
                            // Integer.MAX_VALUE ones; with children A and B, A finishing leaves B
                            // pending, and B finishing then aborts the composite.
                            if (pendingCallbacks.isEmpty()) {
                                CompositeCaptureCallback.this.abortSequence(Integer.MAX_VALUE);
                            }
                        }
                    });
        }
    }

    @Override
    public void onCaptureProgressed(
            @NonNull CameraSession cameraSession,
            @NonNull CaptureRequest request,
            @NonNull CaptureResult result) {
        super.onCaptureProgressed(cameraSession, request, result);
        for (CaptureCallback callback : callbacks) {
            // Closed children are skipped but stay in callbacks, and isClosed is checked again on
            // each event.
            if (!callback.isClosed()) {
                callback.onCaptureProgressed(cameraSession, request, result);
            }
        }
    }

    @Override
    public void onCaptureSessionClosed(@NonNull CameraSession cameraSession) {
        super.onCaptureSessionClosed(cameraSession);
        for (CaptureCallback callback : callbacks) {
            if (!callback.isClosed()) {
                callback.onCaptureSessionClosed(cameraSession);
            }
        }
    }

    @Override
    public void onCaptureSessionReady(@NonNull CameraSession cameraSession) {
        super.onCaptureSessionReady(cameraSession);
        for (CaptureCallback callback : callbacks) {
            if (!callback.isClosed()) {
                callback.onCaptureSessionReady(cameraSession);
            }
        }
    }

    @Override
    public void onCaptureCompleted(
            @NonNull CameraSession cameraSession,
            @NonNull CaptureRequest request,
            @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(cameraSession, request, result);
        for (CaptureCallback callback : callbacks) {
            if (!callback.isClosed()) {
                callback.onCaptureCompleted(cameraSession, request, result);
            }
        }
    }

    @Override
    public void onCaptureStarted(
            @NonNull CameraSession cameraSession,
            @NonNull CaptureRequest request) {
        super.onCaptureStarted(cameraSession, request);
        for (CaptureCallback callback : callbacks) {
            if (!callback.isClosed()) {
                callback.onCaptureStarted(cameraSession, request);
            }
        }
    }
}
