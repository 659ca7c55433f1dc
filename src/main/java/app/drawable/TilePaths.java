package app.drawable;

/**
 * Paths of the tile map's files.
 */
public final class TilePaths {
    private TilePaths() {
    }

    /**
     * Joins a directory and a file name with one slash; an empty directory gives the name alone, so
     * asset paths stay relative.
     */
    public static String joinPath(String dir, String name) {
        if (dir == null || dir.isEmpty()) {
            return name;
        }
        return dir.endsWith("/") ? dir + name : dir + "/" + name;
    }
}
