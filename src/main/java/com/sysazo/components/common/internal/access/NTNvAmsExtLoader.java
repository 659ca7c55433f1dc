package com.sysazo.components.common.internal.access;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;

public class NTNvAmsExtLoader extends NTNvLoader {

    /**
     * Types 0, 1 and 2 choose the AMS directory. Any other type leaves handle at 0 and never
     * calls the native create.
     */
    public NTNvAmsExtLoader(NTFileAccessor accessor, int type) {
        super(0);

        String amsPath;
        switch (type) {
            case 0:
                amsPath = "vformat/ams";
                break;
            case 1:
                amsPath = "mformat/ams";
                break;
            case 2:
                amsPath = "gef/ams";
                break;
            default:
                handle = 0L;
                return;
        }

        // The type is widened to long to match the native signature.
        handle = create(accessor.nativeAccessor, amsPath, type);
    }

    /**
     * Creates the native AMS loader.<br>
     *
     * @return loader address
     */
    public native long create(long accessor, String amsPath, long type);

    /**
     * Reads the data version text into the buffer.
     *
     * @param buffer buffer for the version text
     */
    public final void readVersion(byte[] buffer) {
        readVersion(handle, buffer);
    }

    private native void readVersion(long loader, byte[] buffer);
}
