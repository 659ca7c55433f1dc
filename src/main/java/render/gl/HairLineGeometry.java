/*
 * Wraps a native hairline geometry given at construction and exposes it as line geometry for
 * LineGeometryHolder users and as plain geometry; destroy forwards to the wrapped native object.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeHairLineGeometry;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIGeometry;
import com.sysazo.components.map3.render.ndk.mapengine.NativeILineGeometry;

import org.jetbrains.annotations.NotNull;

public final class HairLineGeometry implements LineGeometryHolder {

	@NotNull
	public final NativeHairLineGeometry nativeHairline;

	@NotNull
	@Override
	public final NativeILineGeometry getNative() {
		return nativeHairline;
	}

	/**
	 * Same object as getNative, typed as general geometry.
	 */
	@NotNull
	public final NativeIGeometry getNativeGeometry() {
		return nativeHairline;
	}

	public HairLineGeometry(@NotNull NativeHairLineGeometry nativeHairline) {
		this.nativeHairline = nativeHairline;
	}

	@Override
	public final void destroy() {
		nativeHairline.destroy();
	}
}
