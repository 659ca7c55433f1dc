package com.sysazo.components.common.fileaccessor;

import java.io.IOException;

import strings.StringFormatter;

/**
 * Holds a native accessor handle, where 0 means creation failed.
 */
public class NTStdioAccessor extends NTFileAccessor {

    /**
     * Opens the path, builds an accessor for the given name on top of it and
     * releases the temporary IO accessor.
     *
     * @throws IOException if creating the IO accessor is failed.
     */
    public NTStdioAccessor(String zipPath, String offsetFileName) throws IOException {
        super();

        // Temporary accessor used only to build the final one.
        long accessor = create(zipPath);
        // Throws before anything else is allocated, so there is nothing to release on this path.
        if (accessor == 0L) {
            throw new IOException(StringFormatter.join("Create IO Accessor is failed. Check path : ", zipPath));
        }

        nativeAccessor = createAccessor(accessor, offsetFileName);
        // Must run after createAccessor, which takes this handle as input. Every successful
        // construction releases the temporary handle.
        destroy(accessor);
        if (nativeAccessor == 0L) {
            throw new IOException(StringFormatter.join("Create Accessor is failed. Check name : ", offsetFileName));
        }
    }

    /**
     * @param path file path
     * @throws IOException if creating an accessor is failed.
     */
    public NTStdioAccessor(String path) throws IOException {
        super();
        nativeAccessor = create(path);
        if (nativeAccessor == 0L) {
            throw new IOException(StringFormatter.join("Create IOAccessor is failed. Check path : ", path));
        }
    }

    /**
     * Create io accessor.
     *
     * @param path file path
     * @return accessor address
     */
    private native long create(String path);

    /**
     * {@inheritDoc }
     */
    @Override
    public final NTFileAccessor clone() {
        long clone = clone(nativeAccessor);
        // A failed native copy gives null, not an accessor with a zero handle.
        if (clone == 0L) {
            return null;
        }
        NTFileAccessor accessor = new NTStdioAccessor();
        accessor.nativeAccessor = clone;
        return accessor;
    }

    /**
     * Constructor for clone.
     */
    public NTStdioAccessor() {

    }
}
