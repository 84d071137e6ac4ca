/*
 * Starts an auto-focus pass on a Camera2 session by staging changes on the session's request
 * builder. applyRegions sets the given region as the AF metering region when the camera accepts
 * one, and cancels a focus lock left by an earlier AF trigger start. It pushes the staged changes
 * with applyPending only if either step changed the builder, then calls scheduleUnlock.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

@RequiresApi(21)
public class Camera2AutoFocus extends FocusAction {

    public final static CameraLogger logger = CameraLogger.create(Camera2AutoFocus.class.getSimpleName());

    public Camera2AutoFocus() {
        super(true);
    }

    /**
     * Applies all regions to the builder.
     */
    @Override
    public void applyRegions(@NonNull CameraSession session, @Nullable MeteringRectangle region) {
        boolean changed = false;
        // A missing CONTROL_MAX_REGIONS_AF key reads as 0, which, like a reported 0, means no AF
        // regions are accepted, so the region is skipped even when given.
        int meteringRegionsLimit = readIntegerKey(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        if (region != null && meteringRegionsLimit > 0) {
            session.getRequestBuilder(this).set(CaptureRequest.CONTROL_AF_REGIONS,
                    new MeteringRectangle[] { region });
            changed = true;
        }

        CaptureResult result = session.getLastResult(this);
        // With no capture result yet, lastTrigger stays null and no cancel is staged.
        Integer lastTrigger = result == null ? null : result.get(CaptureResult.CONTROL_AF_TRIGGER);
        logger.鐇藬甾凷咼建("onStarted:", "last focus trigger is", lastTrigger);
        if (lastTrigger != null && lastTrigger == CaptureRequest.CONTROL_AF_TRIGGER_START) {
            // Focus already locked. To unlock, we first need to CANCEL the AF trigger.
            session.getRequestBuilder(this).set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            changed = true;
        }
        if (changed) {
            session.applyPending(this);
        }
        scheduleUnlock(Integer.MAX_VALUE);
    }
}
