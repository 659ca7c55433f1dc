/*
 * Creates its own native polygon renderer at construction and hands out that one object through
 * two typed views: the polygon-specific interface and the general renderer one.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIPolygonRenderer;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderer;
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonRenderer;

import org.jetbrains.annotations.NotNull;

public final class PolygonRenderer {

	@NotNull
	public final NativePolygonRenderer nativePolygon;

	@NotNull
	public final NativeIPolygonRenderer getNative() {
		return nativePolygon;
	}

	@NotNull
	public final NativeIRenderer getNativeRenderer() {
		return nativePolygon;
	}

	public PolygonRenderer() {
		nativePolygon = new NativePolygonRenderer();
	}
}
