package jaltator.sender;

/**
 * Narrows the values of a GPS fix and of the uploader's modes to the widths of the log record and
 * header; values out of range are clamped.
 */
public final class LogCodes {

    static byte toByte(int value) {
        return (byte) Math.max(Byte.MIN_VALUE, Math.min(Byte.MAX_VALUE, value));
    }

    static short toShort(int value) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }

    /** The positioning mode of the header. */
    public static byte positionMode(int mode) {
        return toByte(mode);
    }

    /** The transport mode of the header. */
    public static byte transportMode(int mode) {
        return toByte(mode);
    }

    /** Altitude in metres. */
    public static short altitude(int metres) {
        return toShort(metres);
    }

    /** The accuracy mode goes in the low byte of a record's flags. */
    public static short accuracyFlag(int mode) {
        return (short) (mode & 0xff);
    }

    /** The link id of a fix as the record's link type; no link (negative) gives 0. */
    public static byte linkType(int linkId) {
        return linkId < 0 ? 0 : toByte(linkId);
    }

    public static byte rerouteCause(int cause) {
        return toByte(cause);
    }
}
