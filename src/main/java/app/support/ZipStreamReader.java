package app.support;

import java.io.IOException;
import java.util.zip.ZipInputStream;

import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

/** Reads the rest of the current zip entry through a shared pooled buffer. */
public final class ZipStreamReader extends ByteArrayPool {
    /**
     * Created lazily on first use and shared by every later call.
     */
    public static ZipStreamReader instance;

    /** The pool keeps at most this many bytes of returned chunks. */
    private static final int POOL_SIZE_LIMIT = 4096;

    private ZipStreamReader() {
        super(POOL_SIZE_LIMIT);
    }

    /**
     * Copies the rest of the entry in 1024-byte chunks. The limit goes to the output stream. Both
     * the chunk and the output buffer are released even when a read throws.
     */
    public static byte[] readAll(ZipInputStream in, int limit) throws IOException {
        if (instance == null) {
            instance = new ZipStreamReader();
        }
        PoolingByteArrayOutputStream buffer = new PoolingByteArrayOutputStream(instance, limit);
        byte[] chunk = null;
        try {
            chunk = instance.getBuf(1024);
            while (true) {
                int read = in.read(chunk);
                if (read == -1) {
                    break;
                }
                buffer.write(chunk, 0, read);
            }
            return buffer.toByteArray();
        } finally {
            // The chunk is still null here if getBuf threw.
            instance.returnBuf(chunk);
            buffer.close();
        }
    }
}
