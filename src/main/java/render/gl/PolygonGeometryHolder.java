package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIPolygonGeometry;

import org.jetbrains.annotations.NotNull;

/**
 * Disposable holder of a native polygon geometry.
 */
public interface PolygonGeometryHolder extends Disposable {
	@NotNull
	NativeIPolygonGeometry getNative();
}
