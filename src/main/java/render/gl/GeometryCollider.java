/*
 * Creates its own native geometry collider once at construction and exposes it through the
 * narrower collider interface via getNative; the field is public too.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeGeometryCollider;
import com.sysazo.components.map3.render.ndk.mapengine.NativeICollider;

import org.jetbrains.annotations.NotNull;

public final class GeometryCollider {

	@NotNull
	public final NativeGeometryCollider nativeCollider;

	public GeometryCollider() {
		this.nativeCollider = new NativeGeometryCollider();
	}

	@NotNull
	public final NativeICollider getNative() {
		return nativeCollider;
	}
}
