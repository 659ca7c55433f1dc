/*
 * Keeps the latest pressure reading in the pressure field. startListening and stopListening are
 * serialized by a fair ReentrantLock and use the sensor field as the registered flag: start looks
 * the sensor up and registers only while the field is null, and stop clears it and unregisters.
 * The listener writes pressure without taking that lock and ignores events from any other sensor
 * type.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.locks.ReentrantLock;

public final class PressureSensor {
    public final ReentrantLock lock = new ReentrantLock(true);
    public final SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Holds the first value of the most recent pressure event and stays 0 until one arrives.
     */
    public float pressure;
    public final SensorEventListener listener = new SensorEventListener() {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int n) {
            sensor.getType();
        }

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float f = sensorEvent.values[0];
                PressureSensor.this.pressure = f;
            }
        }
    };

    public final void startListening() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A non-null sensor means the listener is already registered, so repeated starts do
            // nothing.
            if (this.sensor != null) {
                return;
            }
            Sensor sensor = this.sensorManager.getDefaultSensor(6);
            this.sensor = sensor;
            // When the device has no default sensor of this type, nothing is registered and the
            // field stays null, so each later start repeats the lookup.
            if (sensor == null) {
                return;
            }
            this.sensorManager.registerListener(this.listener, sensor, 2);
        }
        finally {
            reentrantLock.unlock();
        }
    }

    public final void stopListening() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Sensor sensor = this.sensor;
            // Cleared, so that the next startListening looks the sensor up and registers again.
            this.sensor = null;
            if (sensor != null) {
                this.sensorManager.unregisterListener(this.listener, sensor);
            }
        }
        finally {
            reentrantLock.unlock();
        }
    }

    public PressureSensor(Context context) {
        super();
        this.sensorManager = (SensorManager)context.getSystemService("sensor");
    }
}
