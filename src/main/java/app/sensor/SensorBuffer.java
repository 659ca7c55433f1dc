/*
 * Collects readings from the device's default sensor of a given type into a sliding time window
 * and hands them out in batches. The listener is synchronized on this object. It appends a
 * BufferedReading for each matching event and trims readings from the front until the newest and
 * oldest are at most windowMillis apart. drain, also synchronized on this object, copies the deque
 * to an array and empties it. startListening and stopListening only register or unregister under a
 * separate fair lock, and do nothing when the sensor is absent.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayDeque;
import java.util.concurrent.locks.ReentrantLock;

public final class SensorBuffer {
    public final ReentrantLock lock = new ReentrantLock(true);
    /**
     * Ordered oldest first and guarded by the object monitor, not by lock, because the listener
     * and drain both synchronize on this object.
     */
    public final ArrayDeque<SensorBuffer.BufferedReading> buffer = new ArrayDeque<>();
    public final SensorManager sensorManager;
    public final Sensor sensor;
    /**
     * Compared against differences of BufferedReading.timestamp, which comes from
     * System.currentTimeMillis, so the unit is milliseconds.
     */
    public final int windowMillis = 2000;
    public final SensorEventListener listener = new SensorEventListener() {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int n) {
        }

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            synchronized (SensorBuffer.this) {
                Sensor eventSensor = sensorEvent.sensor;
                Sensor bufferSensor = SensorBuffer.this.sensor;
                if (eventSensor.getType() != bufferSensor.getType()) {
                    return;
                }
                SensorBuffer.this.buffer.addLast(new SensorBuffer.BufferedReading(sensorEvent));
                // Drop readings older than the time window
                while (SensorBuffer.this.windowMillis < SensorBuffer.this.buffer.getLast().timestamp - SensorBuffer.this.buffer.getFirst().timestamp) {
                    SensorBuffer.this.buffer.removeFirst();
                }
                SensorBuffer.BufferedReading last = SensorBuffer.this.buffer.getLast();
            }
        }
    };

    /**
     * Returns the readings oldest first and leaves the buffer empty, and an empty buffer yields a
     * zero-length array.
     */
    public final synchronized BufferedReading[] drain() {
        SensorBuffer.BufferedReading[] bufferedReadingArray = new SensorBuffer.BufferedReading[this.buffer.size()];
        this.buffer.toArray(bufferedReadingArray);
        this.buffer.clear();
        return bufferedReadingArray;
    }

    public final void startListening() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Sensor sensor = this.sensor;
            if (sensor != null) {
                this.sensorManager.registerListener(this.listener, sensor, 2);
            }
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
            if (sensor != null) {
                this.sensorManager.unregisterListener(this.listener, sensor);
            }
        }
        finally {
            reentrantLock.unlock();
        }
    }

    public SensorBuffer(Context context, int n) {
        super();
        this.sensorManager = (SensorManager)context.getSystemService("sensor");
        // This is null when the device lacks a sensor of type n, and start and stop then skip
        // registration entirely.
        this.sensor = this.sensorManager.getDefaultSensor(n);
    }

    /**
     * A snapshot of one sensor event: a wall-clock timestamp plus its own copy of the values.
     */
    public static final class BufferedReading
    implements Cloneable {
        /**
         * Taken when the reading is built, not from the event's own timestamp, so window trimming
         * follows arrival time.
         */
        public long timestamp = System.currentTimeMillis();
        public float[] values;

        @Override
        public final BufferedReading clone() {
            BufferedReading bufferedReading = null;
            try {
                // super.clone copies fields shallowly, so values is cloned again to keep the copy
                // from sharing the array.
                bufferedReading = (BufferedReading) super.clone();
                bufferedReading.timestamp = this.timestamp;
                bufferedReading.values = (float[]) this.values.clone();
            }
            catch (CloneNotSupportedException cloneNotSupportedException) {
                cloneNotSupportedException.printStackTrace();
            }
            return bufferedReading;
        }

        /**
         * For example, accelerometer values 0.5, -9.8, 1.2 are stored as -0.5, 9.8, -1.2. Other
         * sensor types get a plain copy, so later writes to the event array never reach the
         * buffer.
         */
        public BufferedReading(SensorEvent sensorEvent) {
            super();
            // Accelerometer values are stored negated
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float[] eventValues = sensorEvent.values;
                int count = eventValues.length;
                float[] negated = new float[count];
                for (int i = 0; i < count; i++) {
                    negated[i] = eventValues[i] * -1.0f;
                }
                this.values = negated;
            } else {
                this.values = (float[]) sensorEvent.values.clone();
            }
        }
    }
}
