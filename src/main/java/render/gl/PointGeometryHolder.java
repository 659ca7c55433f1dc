package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIPointGeometry;

import org.jetbrains.annotations.NotNull;

/**
 * Disposable holder of a native point geometry.
 */
public interface PointGeometryHolder extends Disposable {
	@NotNull
	NativeIPointGeometry getNative();
}
