package com.sysazo.components.positioning2.location;

import app.sensor.SensorBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * One snapshot of the device sensors, handed to positioning with each location fix.
 */
public class NTSensorData {

    /** Pressure (hPa), 0 when unknown. */
    public final float pressure;
    /** Azimuth in degrees; 32767 when it can't be computed. */
    public final float azimuth;
    public final float temperature;
    public final int gravity;
    public final float humidity;
    public final float ambientTemperature;
    public final float[] magnetic;
    /** Index of the time-synced sensor, Integer.MAX_VALUE when stale, -1 when none. */
    public final int sensorIndex;
    public final List<AxisDataSet> accelerometerDataSets;
    public final List<AxisDataSet> gyroscopeDataSets;
    public final NTAnalyzedSensorData analyzedSensorData;

    /**
     * @param builder values of the snapshot
     * @param analyzedSensorData analysed values that replace the builder's, or null to keep them
     */
    public NTSensorData(Builder builder, NTAnalyzedSensorData analyzedSensorData) {
        pressure = builder.pressure;
        azimuth = builder.azimuth;
        temperature = builder.temperature;
        gravity = builder.gravity;
        humidity = builder.humidity;
        ambientTemperature = builder.ambientTemperature;
        magnetic = builder.magnetic;
        sensorIndex = builder.sensorIndex;
        accelerometerDataSets = builder.accelerometerDataSets;
        gyroscopeDataSets = builder.gyroscopeDataSets;
        this.analyzedSensorData = analyzedSensorData != null ? analyzedSensorData : builder.analyzedSensorData;
    }

    public static final class Builder {
        public float pressure;
        public float azimuth = 32767.0f;
        public float temperature;
        public int gravity;
        public float humidity;
        public float ambientTemperature;
        public float[] magnetic;
        public int sensorIndex = -1;
        public List<AxisDataSet> accelerometerDataSets = new ArrayList<>();
        public List<AxisDataSet> gyroscopeDataSets = new ArrayList<>();
        public NTAnalyzedSensorData analyzedSensorData;
    }

    /**
     * One three-axis reading with its time.
     */
    public static final class AxisDataSet {
        public final long time;
        public final float x;
        public final float y;
        public final float z;

        public AxisDataSet(long time, float x, float y, float z) {
            this.time = time;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        /**
         * @param reading a buffered reading of three values
         */
        public AxisDataSet(SensorBuffer.BufferedReading reading) {
            this(reading.timestamp, reading.values[0], reading.values[1], reading.values[2]);
        }
    }
}
