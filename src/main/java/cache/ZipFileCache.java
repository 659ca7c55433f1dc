package cache;

import android.util.SparseArray;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Open tile zips, keyed by int: the tile map keeps one zip per scale, under the negated scale.
 */
public final class ZipFileCache {
    public final SparseArray<ZipFile> zipFiles;

    public ZipFileCache(int initialCapacity) {
        this.zipFiles = new SparseArray<>(initialCapacity);
    }

    /**
     * Opens the zip at path and keeps it under key; a zip held under that key before is closed.
     */
    public void put(int key, String path) throws IOException {
        ZipFile zipFile = new ZipFile(path);
        ZipFile old = zipFiles.get(key);
        zipFiles.put(key, zipFile);
        if (old != null) {
            old.close();
        }
    }

    /**
     * Closes every held zip and forgets them all.
     */
    public void clear() {
        for (int i = 0; i < zipFiles.size(); i++) {
            try {
                zipFiles.valueAt(i).close();
            } catch (IOException e) {
                // a zip that fails to close is dropped all the same
            }
        }
        zipFiles.clear();
    }
}
