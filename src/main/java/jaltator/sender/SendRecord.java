package jaltator.sender;

import java.nio.ByteBuffer;

/**
 * One GPS fix as it is stored in gps_log_data_t and posted: 80 bytes a record.
 */
public final class SendRecord {
    /** Start of the log this fix belongs to (ms); carried by the header when posted. */
    public long baseTime;
    /** Whole seconds since the log start. */
    public int deltaTime;
    public int lon;
    public int lat;
    public int time;
    public short altitude;
    public int sensorLon;
    public int sensorLat;
    public int unixTime;
    public int meshCode;
    public short flags;
    public short positionType;
    public short routeMatchType;
    public short distance;
    public int direction;
    public final byte[] mfProvider = new byte[4];
    public short mfUpdateMonth;
    public byte accuracy;
    public byte rssi;
    public int mfReleaseNumber;
    public int mfConvertNumber;
    public final byte[] routeUniqId = new byte[16];
    public byte linkType;
    public byte rerouteCause;
    /** Time of the fix in whole seconds. */
    public int fixTime;

    public final byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(80);
        buffer.putInt(deltaTime).putInt(lon).putInt(lat).putInt(time).putShort(altitude)
                .putInt(sensorLon).putInt(sensorLat).putInt(unixTime).putInt(meshCode)
                .putShort(flags).putShort(positionType).putShort(routeMatchType).putShort(distance)
                .putShort((short) direction).put(mfProvider).putShort(mfUpdateMonth)
                .put(accuracy).put(rssi).put((byte) mfReleaseNumber).put((byte) mfConvertNumber)
                .put(routeUniqId).put(linkType).put(rerouteCause).putInt(fixTime);
        return buffer.array();
    }
}
