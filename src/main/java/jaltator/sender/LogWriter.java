package jaltator.sender;

/**
 * The writer of a GPS-log session (NavLogSession.reader); HttpTask adds its request headers to
 * each upload.
 */
public interface LogWriter {
}
