/*
 * Plain mutable record for one GPS log entry. It has only public fields and no methods or checks,
 * so any value can be stored in any field.
 */
package com.sysazo.components.jaltator;

public final class GpsLogRecord {
    public NaviLogger.PositionSource positionSource;
    public boolean valid;
    public long startTimeStamp;
    public int time;
    public int lon;
    public int lat;
    public int altitude;
    public int unixTime;
    public short routeMatchType;
    public byte accuracy;
    public byte rssi;
    public int sensorLon;
    public int sensorLat;
    public boolean sensorValid;
    public short positionType;
    public int roadType;
    public short distance;
    public int direction;
    public short mfUpdateMonth;
    public int mfReleaseNumber;
    public int mfConvertNumber;
    public int meshCode;
    public int linkId;
    /**
     * Both arrays are final, with fixed lengths of 4 and 16 bytes. Callers fill the existing
     * arrays in place rather than replacing them.
     */
    public final byte[] mfProvider = new byte[4];
    public final byte[] routeUniqId = new byte[16];
    public int rerouteCause;
}
