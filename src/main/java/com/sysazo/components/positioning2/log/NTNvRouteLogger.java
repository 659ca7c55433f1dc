package com.sysazo.components.positioning2.log;

/**
 * The positioning engine's route log: it writes the search result of each guided route into the
 * engine's log. The writing is native (the engine's libraries); without a native object (handle
 * 0) nothing is written.
 */
public final class NTNvRouteLogger {

    static {
        System.loadLibrary("Positioning2");
    }

    /** Handle of the native instance. */
    public long handle;

    private native void ndkWriteSearchResult(long handle, long searchResultPointer);

    public synchronized void writeSearchResult(long searchResultPointer) {
        if (handle != 0L) {
            ndkWriteSearchResult(handle, searchResultPointer);
        }
    }
}
