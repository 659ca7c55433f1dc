package app.support;

import java.io.IOException;
import java.util.zip.ZipInputStream;

import pool.BufferPool;
import pool.PooledByteArrayOutputStream;

/** Reads the rest of the current zip entry through a shared pooled buffer. */
public final class ZipStreamReader extends BufferPool {
    /**
     * Created lazily on first use and shared by every later call.
     */
    public static ZipStreamReader instance;

    /**
     * Copies the rest of the entry in 1024-byte chunks. The limit goes to the output stream. Both
     * the chunk and the output buffer are released even when a read throws.
     */
    public static byte[] readAll(ZipInputStream in, int limit) throws IOException {
        if (instance == null) {
            instance = new ZipStreamReader();
        }
        PooledByteArrayOutputStream buffer = new PooledByteArrayOutputStream(instance, limit);
        byte[] chunk = null;
        try {
            chunk = instance.acquire(1024);
            while (true) {
                int read = in.read(chunk);
                if (read == -1) {
                    break;
                }
                buffer.write(chunk, 0, read);
            }
            return buffer.toByteArray();
        } finally {
            // The chunk is still null here if acquire threw.
            instance.release(chunk);
            buffer.close();
        }
    }
}
