/*
 * Native-backed mesh contract: the vertex buffer is required, the index buffer optional, and
 * disposeWithBuffers releases the mesh with its buffers.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIMesh;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Mesh {
	@NotNull
	NativeIMesh getNative();

	@NotNull
	VertexBuffer getVertexBuffer();
	@Nullable
	IndexBufferHolder getIndexBuffer();
	void disposeWithBuffers();
}
