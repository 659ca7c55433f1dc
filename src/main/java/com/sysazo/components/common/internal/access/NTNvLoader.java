package com.sysazo.components.common.internal.access;

/**
 * Base of the engine's data loaders: holds the native loader handle, where 0 means none.
 */
public class NTNvLoader {

    /**
     * Native loader address.
     */
    public long handle;

    /**
     * @param handle native loader address, 0 until a subclass creates one
     */
    public NTNvLoader(long handle) {
        this.handle = handle;
    }

    /**
     * @param key entry name (mesh code)
     * @return whether the loader holds the entry
     */
    public boolean existsEntry(String key) {
        return handle != 0L && existsEntry(handle, key);
    }

    /**
     * Releases the native loader; a second call does nothing.
     */
    public final void destroy() {
        if (handle != 0L) {
            destroy(handle);
        }
        handle = 0L;
    }

    private native boolean existsEntry(long handle, String key);

    private native void destroy(long handle);
}
