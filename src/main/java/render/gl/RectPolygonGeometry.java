/*
 * Builds a native rectangular polygon geometry from north-east and south-west corner locations and
 * exposes it as polygon geometry for PolygonGeometryHolder users or as general geometry. The
 * native object is built once in the constructor and released by destroy.
 */
package render.gl;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3RectPolygonGeometryBuilder;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIGeometry;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIPolygonGeometry;
import com.sysazo.components.map3.render.ndk.mapengine.NativeRectPolygonGeometry;

import org.jetbrains.annotations.NotNull;

public final class RectPolygonGeometry implements PolygonGeometryHolder {

	@NotNull
	public final NativeRectPolygonGeometry nativeRect;

	@NotNull
	@Override
	public final NativeIPolygonGeometry getNative() {
		return nativeRect;
	}

	@NotNull
	public final NativeIGeometry getNativeGeometry() {
		return nativeRect;
	}

	public RectPolygonGeometry(@NotNull NTGeoLocation northEast, @NotNull NTGeoLocation southWest) {
		// Corners reach the builder in north-east then south-west order, matching the constructor
		// parameters.
		nativeRect = NativeGL3RectPolygonGeometryBuilder.Companion.builder(northEast, southWest).build();
	}

	@Override
	public final void destroy() {
		nativeRect.destroy();
	}
}
