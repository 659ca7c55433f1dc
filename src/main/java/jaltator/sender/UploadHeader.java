package jaltator.sender;

import java.nio.ByteBuffer;

/**
 * The header of one GPS log, stored in gps_log_header_t and posted before its records: 128 bytes.
 */
public final class UploadHeader {
    public int version;
    /** 128 header bytes plus 80 a record. */
    public int dataLength;
    public int status;
    public int sampleInterval;
    public int reserved;
    public long startTimeStamp;
    public byte positionMode;
    public byte transportMode;
    public int recordCount;
    public int sequenceNo;
    public short routeMatchType;
    public final byte[] extension = new byte[88];

    public final byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(128);
        buffer.putInt(version).putInt(dataLength).putInt(status).putInt(sampleInterval)
                .putInt(reserved).putLong(startTimeStamp).put(positionMode).put(transportMode)
                .putInt(recordCount).putInt(sequenceNo).putShort(routeMatchType).put(extension);
        return buffer.array();
    }
}
