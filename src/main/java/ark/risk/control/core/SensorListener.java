package ark.risk.control.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the phone's tilt while a reward video plays (a person holding the phone moves it, a rig does not):
 * from the accelerometer's gravity it works out the angles and tells the listener each time they change.
 */
public class SensorListener implements SensorEventListener {

    private final SensorManager sensorManager;
    private final AngleListener listener;
    private int lastX = Integer.MIN_VALUE;
    private int lastY;
    private int lastZ;

    private SensorListener(Context context, AngleListener listener) {
        this.sensorManager = context == null ? null
                : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    public static SensorListener create(Context context, AngleListener listener) {
        return new SensorListener(context, listener);
    }

    public void startListener() {
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stopListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        lastX = Integer.MIN_VALUE;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gx = event.values[0];
        float gy = event.values[1];
        float gz = event.values[2];
        int x = (int) Math.toDegrees(Math.atan2(gy, gz));
        int y = (int) Math.toDegrees(Math.atan2(gx, gz));
        int z = (int) Math.toDegrees(Math.atan2(gx, gy));
        if (lastX != Integer.MIN_VALUE && (x != lastX || y != lastY || z != lastZ)) {
            listener.onAngleXChanged(x, y, z);
        }
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
