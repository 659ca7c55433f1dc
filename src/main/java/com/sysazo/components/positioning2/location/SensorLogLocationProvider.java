/*
 * Replays a comma-separated sensor log, loaded into lines before start, as if it were a live
 * location source. start creates a Handler on the given looper and posts a start message. Each
 * start message reads rows from lineIndex onward, collecting sensor readings until it reaches a
 * location row, passes that location and the readings to the listener, then posts itself again
 * after intervalMillis. stop and destroy post a stop message that cancels pending messages, drops
 * the handler and clears the log, so replay state is changed on the looper's thread.
 */
package com.sysazo.components.positioning2.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.location3.ProviderNames;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class SensorLogLocationProvider implements LocationProvider {
    /**
     * Message codes handled by LogReplayHandler; the start code also serves as the repeating
     * replay tick.
     */
    private static final int MESSAGE_SET_INTERVAL = 32;
    private static final int MESSAGE_START = 16;
    private static final int MESSAGE_STOP = 48;
    /**
     * Delay in milliseconds between replay steps; a set-interval message replaces it with its
     * arg1.
     */
    public int intervalMillis = 1000;
    public PositioningCallback listener = null;
    /**
     * Log rows, one per entry; start does nothing while this is empty, and a stop message clears
     * it, so a log must be loaded again before replaying once more.
     */
    public final ArrayList<String> lines = new ArrayList<>();
    /**
     * Index of the next row to read; it carries over between start messages, so each one resumes
     * where the last one stopped.
     */
    public int lineIndex = 0;
    /**
     * Non-null from start until a stop message is handled, which is what isRunning reports.
     */
    public Handler handler = null;
    public final NTDatum datum = NTDatum.WGS84;
    /**
     * Location from the most recent location row, including null when that row was rejected.
     */
    public Location lastLocation = null;

    public final class LogReplayHandler implements Handler.Callback {
        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message message) {
            int what = message.what;
            if (what == MESSAGE_SET_INTERVAL) {
                intervalMillis = message.arg1;
                return true;
            }
            if (what == MESSAGE_STOP) {
                Handler handler = SensorLogLocationProvider.this.handler;
                if (handler != null) {
                    handler.removeMessages(MESSAGE_START);
                    SensorLogLocationProvider.this.handler.removeMessages(MESSAGE_SET_INTERVAL);
                    SensorLogLocationProvider.this.handler = null;
                }
                lines.clear();
                lineIndex = 0;
                return true;
            }
            if (what != MESSAGE_START) {
                return false;
            }
            // These collections are new for each tick, so readings gathered before one location
            // row never leak into the next callback.
            NTSensorData.Builder sensorDataBuilder = new NTSensorData.Builder();
            ArrayList<NTSensorData.AxisDataSet> accelerometerDataSets = new ArrayList<>();
            ArrayList<NTSensorData.AxisDataSet> gyroscopeDataSets = new ArrayList<>();
            ArrayList<String[]> analyzedLines = new ArrayList<>();
            // Replays sensor records up to and including the next location record.
            while (lines.size() > lineIndex) {
                String[] values = lines.get(lineIndex).split(",", -1);
                // Rows with fewer than eight columns, and header rows, carry no record type, so
                // they are skipped.
                if (values.length < 8 || TextUtils.equals(values[0], "Header")) {
                    lineIndex++;
                    continue;
                }
                long time = -1L;
                if (values.length >= 7) {
                    // Columns 0-6 hold year, month, day, hour, minute, second and millisecond.
                    DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN);
                    // Each field is left-padded with zeros to its fixed width, so a month of 5
                    // becomes 05 and a millisecond of 7 becomes 007, giving the seventeen digits
                    // the pattern expects; the result is read in the device's default time zone.
                    StringBuilder timestamp = new StringBuilder()
                            .append(String.format("%4s", values[0]).replace(" ", "0"))
                            .append(String.format("%2s", values[1]).replace(" ", "0"))
                            .append(String.format("%2s", values[2]).replace(" ", "0"))
                            .append(String.format("%2s", values[3]).replace(" ", "0"))
                            .append(String.format("%2s", values[4]).replace(" ", "0"))
                            .append(String.format("%2s", values[5]).replace(" ", "0"))
                            .append(String.format("%3s", values[6]).replace(" ", "0"));
                    try {
                        time = format.parse(timestamp.toString()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // A row whose time could not be parsed is dropped rather than replayed with a bad
                // time.
                if (time < 0L) {
                    lineIndex++;
                    continue;
                }
                try {
                    // Type 2 rows are sensor readings: the code in column 8 picks the reading, and
                    // columns 10 to 12 hold its values, with scalar readings using column 10 only.
                    if (TextUtils.equals(values[7], "2")) {
                        switch (values[8]) {
                            case "1":
                                accelerometerDataSets.add(new NTSensorData.AxisDataSet(time, Float.parseFloat(values[10]),
                                        Float.parseFloat(values[11]), Float.parseFloat(values[12])));
                                break;
                            case "4":
                                gyroscopeDataSets.add(new NTSensorData.AxisDataSet(time, Float.parseFloat(values[10]),
                                        Float.parseFloat(values[11]), Float.parseFloat(values[12])));
                                break;
                            case "6":
                                sensorDataBuilder.pressure = Float.parseFloat(values[10]);
                                break;
                            case "7":
                                sensorDataBuilder.temperature = Float.parseFloat(values[10]);
                                break;
                            case "9":
                                sensorDataBuilder.gravity = (int) Float.parseFloat(values[10]);
                                break;
                            case "10":
                                // Code 10 rows are kept whole and decoded together by
                                // parseSensorLines once the location row arrives.
                                analyzedLines.add(values);
                                break;
                            case "12":
                                sensorDataBuilder.humidity = Float.parseFloat(values[10]);
                                break;
                            case "13":
                                sensorDataBuilder.ambientTemperature = Float.parseFloat(values[10]);
                                break;
                            default:
                                break;
                        }
                    } else if (TextUtils.equals(values[7], "1")) {
                        // A type 1 row ends the tick. buildLocation may return null, and the
                        // listener is still called with that null location along with the
                        // collected readings.
                        Location location = buildLocation(values);
                        sensorDataBuilder.accelerometerDataSets = accelerometerDataSets;
                        sensorDataBuilder.gyroscopeDataSets = gyroscopeDataSets;
                        if (!analyzedLines.isEmpty()) {
                            sensorDataBuilder.analyzedSensorData = parseSensorLines(analyzedLines);
                        }
                        PositioningCallback listener = SensorLogLocationProvider.this.listener;
                        if (listener != null) {
                            listener.onLocationUpdate(time, location, null, new NTSensorData(sensorDataBuilder, null));
                        }
                        lastLocation = location;
                        // Advanced here because break leaves the loop before the increment below,
                        // so the next tick starts at the following row.
                        lineIndex++;
                        break;
                    }
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    // A malformed row, such as a short one or one with a bad number, is skipped;
                    // readings already collected in this tick are kept.
                    e.printStackTrace();
                }
                lineIndex++;
            }
            // Rescheduled even when the log is used up, so after the last row the handler keeps
            // ticking without delivering until it is stopped.
            Handler handler = SensorLogLocationProvider.this.handler;
            handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_START), intervalMillis);
            return true;
        }
    }

    @Override // com.sysazo.components.positioning2.location.LocationProvider
    public final void start(VehicleType vehicleType, Looper looper, PositioningHandler callback) {
        // Does nothing without a loaded log or while already running, so repeated calls never
        // create a second replay handler.
        if (this.lines.isEmpty() || this.handler != null) {
            return;
        }
        this.listener = callback;
        Handler handler = new Handler(looper, new LogReplayHandler());
        this.handler = handler;
        // The first tick runs at once; later ticks wait intervalMillis.
        handler.sendMessage(handler.obtainMessage(MESSAGE_START));
    }

    @Override // com.sysazo.components.positioning2.location.LocationProvider
    public final void stop() {
        Handler handler = this.handler;
        if (handler == null) {
            return;
        }
        // Stopping goes through the queue, so it runs on the looper's thread after any tick in
        // progress; isRunning stays true until then.
        handler.sendMessage(handler.obtainMessage(MESSAGE_STOP));
    }

    @Override // com.sysazo.components.positioning2.location.LocationProvider
    public final void destroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // Same as stop: a pending replay is cancelled and the loaded log is cleared.
            handler.sendMessage(handler.obtainMessage(MESSAGE_STOP));
        }
    }

    /**
     * Empty or null text gives Float.MAX_VALUE, so "" yields MAX_VALUE and "2.5" yields 2.5; other
     * non-numeric text throws NumberFormatException.
     */
    public static float parseFloatOrMax(String value) {
        return TextUtils.isEmpty(value) ? Float.MAX_VALUE : Float.parseFloat(value);
    }

    public static NTStatisticAnalyzeData parseStatisticData(String[] values) {
        // Column 11 is true only for the exact text "1.0", so "1" reads as false. Columns 12 to 17
        // are six values, where an empty cell becomes Float.MAX_VALUE. A row shorter than eighteen
        // columns throws ArrayIndexOutOfBoundsException.
        return new NTStatisticAnalyzeData(TextUtils.equals(values[11], "1.0"), parseFloatOrMax(values[12]), parseFloatOrMax(values[13]), parseFloatOrMax(values[14]), parseFloatOrMax(values[15]), parseFloatOrMax(values[16]), parseFloatOrMax(values[17]));
    }

    /**
     * Column 10 selects the field to set, written as float text ("0.0", "1.0", ...). Unknown
     * selectors are ignored, and a later row for the same selector overwrites an earlier one. A row
     * that cannot be parsed is skipped alone, so the location it comes with is still delivered.
     */
    public static NTAnalyzedSensorData parseSensorLines(ArrayList<String[]> sensorLines) {
        boolean shakeGyro;
        boolean stopFromGyro;
        NTAnalyzedSensorData data = new NTAnalyzedSensorData(true);
        for (String[] values : sensorLines) {
            try {
                switch (values[10]) {
                    case "0.0":
                        data.setAnalyzeAccelX(parseStatisticData(values));
                        break;
                    case "1.0":
                        data.setAnalyzeAccelY(parseStatisticData(values));
                        break;
                    case "2.0":
                        data.setAnalyzeAccelXY(parseStatisticData(values));
                        break;
                    case "3.0":
                        data.setAnalyzeAccelZ(parseStatisticData(values));
                        break;
                    case "4.0":
                        data.setAnalyzeAccelOrgX(parseStatisticData(values));
                        break;
                    case "5.0":
                        data.setAnalyzeAccelOrgY(parseStatisticData(values));
                        break;
                    case "6.0":
                        data.setAnalyzeAccelOrgXY(parseStatisticData(values));
                        break;
                    case "7.0":
                        data.setAnalyzeAccelOrgZ(parseStatisticData(values));
                        break;
                    case "8.0":
                        // Parsed as a number, so "1" and "1.0" both count as true here, unlike the
                        // text match in parseStatisticData.
                        if (Float.parseFloat(values[11]) == 1.0f) {
                            stopFromGyro = true;
                        } else {
                            stopFromGyro = false;
                        }
                        data.setStopFromGyro(stopFromGyro);
                        // The shake flag is optional: when column 12 is missing or empty,
                        // setShakeGyro is not called at all.
                        if (values.length > 12 && !values[12].isEmpty()) {
                            if (Float.parseFloat(values[12]) == 1.0f) {
                                shakeGyro = true;
                            } else {
                                shakeGyro = false;
                            }
                            data.setShakeGyro(shakeGyro);
                            break;
                        } else {
                            break;
                        }
                    case "9.0":
                        data.setCanEstimableVelocityFromAccel(Float.parseFloat(values[11]) == 1.0f);
                        break;
                    case "10.0":
                        // The cast truncates, so "3.9" gives 3.
                        data.setAccelSensorCount((int) Float.parseFloat(values[11]));
                        break;
                    case "11.0":
                        data.setGyroAngleVelocity((int) Float.parseFloat(values[11]));
                        break;
                    case "12.0":
                        data.setGyroSensorCount((int) Float.parseFloat(values[11]));
                        break;
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    public final Location buildLocation(String[] locationLine) {
        int providerNumber;
        char sourceCase;
        float bearing;
        String source = locationLine[8];
        // Maps column 8 to a provider: "1" gives provider 1, "12" gives provider 2, "99" returns
        // null, and any other value falls back to provider 1. For "12", the hash 1569 matches and
        // equals confirms it, so sourceCase is 1 and providerNumber is 2.
        switch (source.hashCode()) {
            case 49:
                if (source.equals("1")) {
                    sourceCase = 0;
                    break;
                } else {
                    sourceCase = 'h';
                    break;
                }
            case 1569:
                if (source.equals("12")) {
                    sourceCase = 1;
                    break;
                } else {
                    sourceCase = 'h';
                    break;
                }
            case 1824:
                if (source.equals("99")) {
                    sourceCase = 2;
                    break;
                } else {
                    sourceCase = 'h';
                    break;
                }
            default:
                sourceCase = 'h';
                break;
        }
        switch (sourceCase) {
            case 0:
                providerNumber = 1;
                break;
            case 1:
                providerNumber = 2;
                break;
            case 2:
                return null;
            default:
                providerNumber = 1;
                break;
        }
        // Empty coordinates, or the exact text "-180", mean no position; "-180.0" does not match
        // and is parsed as a real coordinate.
        if (locationLine[9].isEmpty() || locationLine[10].isEmpty() || TextUtils.equals(locationLine[9], "-180") || TextUtils.equals(locationLine[10], "-180")) {
            return null;
        }
        // A non-numeric cell here throws NumberFormatException up to handleMessage, which skips
        // the row without a callback.
        NTGeoLocation geoLocation = new NTGeoLocation(Double.parseDouble(locationLine[9]), Double.parseDouble(locationLine[10]));
        if (this.datum == NTDatum.TOKYO) {
            geoLocation = NTLocationUtil.changedLocationWGS(geoLocation);
        }
        Location tempLocation = new Location(ProviderNames.providerName(providerNumber));
        tempLocation.setLatitude(geoLocation.getLatitude());
        tempLocation.setLongitude(geoLocation.getLongitude());
        // A negative bearing or speed is left unset, so the Location keeps reporting no bearing or
        // speed.
        if (!locationLine[11].isEmpty() && (bearing = Float.parseFloat(locationLine[11])) >= 0.0f) {
            tempLocation.setBearing(bearing);
        }
        if (!locationLine[12].isEmpty()) {
            float speed = Float.parseFloat(locationLine[12]);
            if (speed >= 0.0f) {
                tempLocation.setSpeed(speed);
            }
        }
        // Altitude is taken as given, negative values included.
        if (!locationLine[13].isEmpty()) {
            tempLocation.setAltitude(Double.parseDouble(locationLine[13]));
        }
        // An empty accuracy, like a negative one, is left unset.
        float accuracy = locationLine[15].isEmpty() ? -1.0f : Float.parseFloat(locationLine[15]);
        if (accuracy >= 0.0f) {
            tempLocation.setAccuracy(accuracy);
        }
        return tempLocation;
    }

    @Override // com.sysazo.components.positioning2.location.LocationProvider
    public final Location getLastLocation() {
        // Not cleared by stop, so it still returns the last replayed location after the replay
        // ends.
        return this.lastLocation;
    }

    @Override // com.sysazo.components.positioning2.location.LocationProvider
    public final boolean isRunning() {
        return this.handler != null;
    }
}
