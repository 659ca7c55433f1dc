package com.sysazo.components.common.fileaccessor;

import java.io.IOException;

import strings.StringFormatter;

/**
 * This class is used to access an entry of a zip file.<br>
 */
public class NTPlainZipAccessor extends NTFileAccessor {

    /**
     * @param zipPath path of zip file
     * @param entryName entry name
     * @throws IOException creating an accessor is failed.
     */
    public NTPlainZipAccessor(String zipPath, String entryName) throws IOException {
        super();
        // The native side returns 0 when it cannot open the entry, so a zero handle is never kept.
        nativeAccessor = create(zipPath, entryName);
        if (nativeAccessor == 0L) {
            throw new IOException(StringFormatter.join("Create ZipAccessor is failed. Check zipPath : ", zipPath));
        }
    }

    /**
     * Create zip accessor.
     *
     * @param zipPath path of zip file
     * @param entryName entry name
     * @return accessor address
     */
    private native long create(String zipPath, String entryName);

    /**
     * {@inheritDoc }
     */
    @Override
    public final NTFileAccessor clone() {
        long clone = clone(nativeAccessor);
        // A failed native copy gives null instead of an accessor that holds a zero handle.
        if (clone == 0L) {
            return null;
        }
        // The no-argument constructor leaves the handle unset so that clone can fill it in.
        NTFileAccessor accessor = new NTPlainZipAccessor();
        accessor.nativeAccessor = clone;
        return accessor;
    }

    /**
     * Constructor for clone.
     */
    public NTPlainZipAccessor() {

    }
}
