/*
 * Copies float arrays into direct buffers in native byte order, rewound to position zero so
 * readers start at the first element.
 */
package render.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class BufferUtils {

	public static FloatBuffer toFloatBuffer(float[] array) {
		// Four bytes per float: a 6-element array allocates 24 bytes.
		ByteBuffer bb = ByteBuffer.allocateDirect(4 * array.length);
		bb.order(ByteOrder.nativeOrder());

		FloatBuffer buffer = bb.asFloatBuffer();
		buffer.put(array).position(0);
		return buffer;
	}
}
