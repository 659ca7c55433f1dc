/*
 * Contract for anything that exposes a native index buffer through getNative.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIIndexBuffer;

import org.jetbrains.annotations.NotNull;

public interface IndexBufferHolder {
	@NotNull
	NativeIIndexBuffer getNative();
}
