// Stand-in for the app's backend: writes the PNG pictures its image endpoints answer with.
package stubserver;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.function.IntBinaryOperator;
import java.util.zip.*;

final class Png {
    /** An RGB image whose pixel (x, y) has the colour 0xRRGGBB the function gives. */
    static byte[] write(int width, int height, IntBinaryOperator rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        int c = rgb.applyAsInt(x, y);
                        z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                    }
                }
            }
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(body);
        d.writeInt(body.length);
        d.writeBytes(type);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
