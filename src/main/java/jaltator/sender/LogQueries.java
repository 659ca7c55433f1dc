/*
 * Converts GPS-log headers and records to and from the rows of NTGPSLogDatabaseProvider.
 * headerValues and recordValues turn an UploadHeader or SendRecord into ContentValues for storing.
 * loadHeaders and toSendRecord build them back from cursors, and countRecords reads a stored
 * count. Each query builds its URI with uri, and returns null or 0 without querying when there is
 * no content URI or no cursor.
 */
package jaltator.sender;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sysazo.components.jaltator.NTGPSLogDatabaseProvider;

import java.util.ArrayList;

/**
 * Maps log headers and records to the rows of NTGPSLogDatabaseProvider and back.
 */
public final class LogQueries {

    /** The data columns that toSendRecord reads, in this order. */
    public static final String[] PROJECTION = {
            "start_time_stamp", "time", "id", "lon", "lat", "altitude", "route_match_type",
            "accuracy", "rssi", "sensor_lon", "sensor_lat", "position_type", "road_type",
            "distance", "direction", "position_error", "mf_provider", "mf_update_month",
            "mf_release_number", "mf_convert_number", "m_binary_mesh_code", "route_uniq_id",
            "reroute_cause", "unix_time"};

    /**
     * Appends one path segment to the provider's content URI. Gives null when the provider reports
     * no URI, which loadHeaders and countRecords both check before querying.
     */
    static Uri uri(String path) {
        Uri uri = NTGPSLogDatabaseProvider.getContentUri();
        return uri == null ? null : uri.buildUpon().appendPath(path).build();
    }

    /**
     * Several columns are named differently from the fields they hold, such as uniq_id for status
     * and datum for positionMode. dataLength and recordCount are not stored.
     */
    public static ContentValues headerValues(UploadHeader header) {
        ContentValues values = new ContentValues();
        values.put("version", header.version);
        values.put("uniq_id", header.status);
        values.put("interval_time", header.sampleInterval);
        values.put("interval_dis", header.reserved);
        values.put("start_time_stamp", header.startTimeStamp);
        values.put("datum", header.positionMode);
        values.put("device_type", header.transportMode);
        values.put("post_number", header.sequenceNo);
        values.put("log_type", header.routeMatchType);
        values.put("reserve", header.extension);
        return values;
    }

    public static ContentValues recordValues(SendRecord record) {
        ContentValues values = new ContentValues();
        values.put("start_time_stamp", record.baseTime);
        values.put("time", record.deltaTime);
        // The id column holds the time field, road_type holds linkType and position_error holds
        // flags. fixTime is not stored; toSendRecord recomputes it.
        values.put("id", record.time);
        values.put("lon", record.lon);
        values.put("lat", record.lat);
        values.put("altitude", record.altitude);
        values.put("route_match_type", record.routeMatchType);
        values.put("accuracy", record.accuracy);
        values.put("rssi", record.rssi);
        values.put("sensor_lon", record.sensorLon);
        values.put("sensor_lat", record.sensorLat);
        values.put("position_type", record.positionType);
        values.put("road_type", record.linkType);
        values.put("distance", record.distance);
        values.put("direction", record.direction);
        values.put("position_error", record.flags);
        values.put("mf_provider", record.mfProvider);
        values.put("mf_update_month", record.mfUpdateMonth);
        values.put("mf_release_number", record.mfReleaseNumber);
        values.put("mf_convert_number", record.mfConvertNumber);
        values.put("m_binary_mesh_code", record.meshCode);
        values.put("route_uniq_id", record.routeUniqId);
        values.put("reroute_cause", record.rerouteCause);
        values.put("unix_time", record.unixTime);
        return values;
    }

    /** Reads a row of PROJECTION. */
    public static SendRecord toSendRecord(Cursor cursor) {
        // Reads columns by position, so the cursor must have been queried with PROJECTION in
        // exactly this order. A column added there needs a matching read here.
        SendRecord record = new SendRecord();
        record.baseTime = cursor.getLong(0);
        record.deltaTime = cursor.getInt(1);
        record.time = cursor.getInt(2);
        record.lon = cursor.getInt(3);
        record.lat = cursor.getInt(4);
        record.altitude = cursor.getShort(5);
        record.routeMatchType = cursor.getShort(6);
        // The byte casts keep only the low 8 bits of the stored int.
        record.accuracy = (byte) cursor.getInt(7);
        record.rssi = (byte) cursor.getInt(8);
        record.sensorLon = cursor.getInt(9);
        record.sensorLat = cursor.getInt(10);
        record.positionType = cursor.getShort(11);
        record.linkType = (byte) cursor.getInt(12);
        record.distance = cursor.getShort(13);
        record.direction = cursor.getInt(14);
        record.flags = cursor.getShort(15);
        // When the blob is null or not 4 bytes long, mfProvider keeps the zeros of the new record.
        copy(cursor.getBlob(16), record.mfProvider);
        record.mfUpdateMonth = cursor.getShort(17);
        record.mfReleaseNumber = cursor.getInt(18);
        record.mfConvertNumber = cursor.getInt(19);
        record.meshCode = cursor.getInt(20);
        copy(cursor.getBlob(21), record.routeUniqId);
        record.rerouteCause = (byte) cursor.getInt(22);
        record.unixTime = cursor.getInt(23);
        // Whole seconds of the log start plus the offset: baseTime 120500 ms and deltaTime 15 give
        // 120 + 15 = 135.
        record.fixTime = (int) (record.baseTime / 1000L) + record.deltaTime;
        return record;
    }

    /**
     * Copies only when the lengths match exactly, so a shorter or longer blob leaves the target
     * array unchanged rather than partly filled.
     */
    static void copy(byte[] from, byte[] to) {
        if (from != null && from.length == to.length) {
            System.arraycopy(from, 0, to, 0, to.length);
        }
    }

    /** The stored log headers, oldest first; null when the provider is missing. */
    public static ArrayList loadHeaders(Context context) {
        Uri uri = uri("h_default");
        if (uri == null) {
            return null;
        }
        // Sorting on start_time_stamp in ascending order gives the oldest-first order.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, "start_time_stamp");
        if (cursor == null) {
            return null;
        }
        ArrayList headers = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                UploadHeader header = new UploadHeader();
                header.version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
                // The row stores no length or record count, so dataLength is set to the bare
                // 128-byte header size and recordCount stays 0.
                header.dataLength = 128;
                header.status = cursor.getInt(cursor.getColumnIndexOrThrow("uniq_id"));
                header.sampleInterval = cursor.getInt(cursor.getColumnIndexOrThrow("interval_time"));
                header.reserved = cursor.getInt(cursor.getColumnIndexOrThrow("interval_dis"));
                header.startTimeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("start_time_stamp"));
                header.positionMode = (byte) cursor.getInt(cursor.getColumnIndexOrThrow("datum"));
                header.transportMode = (byte) cursor.getInt(cursor.getColumnIndexOrThrow("device_type"));
                header.sequenceNo = cursor.getInt(cursor.getColumnIndexOrThrow("post_number"));
                header.routeMatchType = cursor.getShort(cursor.getColumnIndexOrThrow("log_type"));
                copy(cursor.getBlob(cursor.getColumnIndexOrThrow("reserve")), header.extension);
                headers.add(header);
            }
        } finally {
            // Closes the cursor even when getColumnIndexOrThrow throws for a missing column.
            cursor.close();
        }
        return headers;
    }

    /** The number of stored records of all logs. */
    public static int countRecords(Context context) {
        Uri uri = uri("d_q_count");
        // A missing URI and a null cursor both end in 0 below, the same value an empty store
        // gives.
        Cursor cursor = uri == null ? null : context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return 0;
        }
        try {
            // The count is the first column of the first row; an empty result also counts as 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
