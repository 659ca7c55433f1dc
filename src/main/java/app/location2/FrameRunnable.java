package app.location2;

import sharedinstance.CacheOptions;

/**
 * The owner of a session's log writer (ViewBinding): its request settings give the headers that
 * HttpTask adds to each GPS-log upload.
 */
public final class FrameRunnable {
    public CacheOptions config;
}
