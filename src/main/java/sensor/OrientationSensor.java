package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

/**
 * Keeps the latest gravity and magnetic readings from which the device azimuth is computed. The
 * readers lock on this object while they use the arrays.
 */
public final class OrientationSensor {

    /** How the device is held, with the axes that remap its rotation to the driving frame. */
    public enum Posture {
        DISPLAY_UP(SensorManager.AXIS_X, SensorManager.AXIS_Y, true),
        DISPLAY_DOWN(SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Y, true),
        PORTRAIT(SensorManager.AXIS_X, SensorManager.AXIS_Z, false),
        PORTRAIT_REVERSE(SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Z, false),
        LANDSCAPE(SensorManager.AXIS_Z, SensorManager.AXIS_MINUS_X, false),
        LANDSCAPE_REVERSE(SensorManager.AXIS_MINUS_Z, SensorManager.AXIS_X, false),
        UNKNOWN(SensorManager.AXIS_X, SensorManager.AXIS_Y, true);

        public final int axisX;
        public final int axisY;
        /** Whether the display lies flat, so that the screen rotation turns the heading. */
        private final boolean flat;

        Posture(int axisX, int axisY, boolean flat) {
            this.axisX = axisX;
            this.axisY = axisY;
            this.flat = flat;
        }

        /**
         * @param displayRotation screen rotation in degrees
         * @return degrees to add to the azimuth
         */
        public float offset(int displayRotation) {
            return flat ? displayRotation : 0.0f;
        }
    }

    public final float[] gravity = new float[3];
    public final float[] magnetic = new float[3];
    public final float[] lastGravity = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] remappedMatrix = new float[9];
    public final float[] orientationValues = new float[3];
    /** Azimuth in degrees; 32767 when it can't be computed. */
    public float azimuth = 32767.0f;
    public final WindowManager windowManager;

    public final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] target;
            int type = event.sensor.getType();
            if (type == Sensor.TYPE_GRAVITY) {
                target = gravity;
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                target = magnetic;
            } else {
                return;
            }
            synchronized (OrientationSensor.this) {
                System.arraycopy(event.values, 0, target, 0, 3);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public OrientationSensor(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        for (int type : new int[] {Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }
}
