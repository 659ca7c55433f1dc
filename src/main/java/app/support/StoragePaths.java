package app.support;

/**
 * Where debug output goes. dumpDir is null unless a debug build sets it, and then guidance results
 * are also written there.
 */
public final class StoragePaths {
    public static String dumpDir;

    private StoragePaths() {
    }
}
