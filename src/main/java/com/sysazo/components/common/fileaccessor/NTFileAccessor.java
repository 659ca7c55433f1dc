package com.sysazo.components.common.fileaccessor;

/**
 * Base of the file accessors: holds the native accessor handle, where 0 means none.
 */
public abstract class NTFileAccessor implements Cloneable {

    /**
     * Native accessor address.
     */
    public long nativeAccessor;

    /**
     * Copies this accessor.
     *
     * @return the copy, or null when the native copy failed
     */
    @Override
    public abstract NTFileAccessor clone();

    /**
     * Releases the native accessor; a second call does nothing.
     */
    public final void destroy() {
        if (nativeAccessor != 0L) {
            destroy(nativeAccessor);
        }
        nativeAccessor = 0L;
    }

    /**
     * Copies a native accessor.
     *
     * @param accessor accessor address
     * @return address of the copy, 0 on failure
     */
    protected native long clone(long accessor);

    /**
     * Builds an accessor for a named entry on top of an IO accessor.
     *
     * @param accessor IO accessor address
     * @param name entry name
     * @return accessor address, 0 on failure
     */
    protected native long createAccessor(long accessor, String name);

    /**
     * Releases a native accessor.
     *
     * @param accessor accessor address
     */
    protected native void destroy(long accessor);
}
