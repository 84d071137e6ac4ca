package ark.risk.control.core;

/**
 * Told when the phone's tilt angles (degrees around x, y, z) change.
 */
public interface AngleListener {
    void onAngleXChanged(int angleX, int angleY, int angleZ);
}
